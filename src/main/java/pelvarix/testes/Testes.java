/*
 * Opens a window with the sample dynamic panel, building it with the frame before packing and
 * showing it.
 */
package pelvarix.testes;

import javax.swing.JFrame;

import pelvarix.components.panels.DynamicPanel;

public class Testes {

	public static void main(String[] args) throws Exception {
		JFrame f = new JFrame();
		
		DynamicPanel dynaPanel = new TestesDynPanel();
		
		f.add(dynaPanel);
		
		dynaPanel.build(f);
		
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		f.pack();
		

		f.setVisible(true);

		
		
	}
	
}
