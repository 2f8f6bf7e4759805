/*
 * Sample dynamic panel whose fields hold its controls; initComponents wires a toggle group that
 * switches a view stack, plus buttons that show the entered data or exit.
 */
package pelvarix.testes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

import pelvarix.components.controls.ButtonGroup;
import pelvarix.components.controls.NumberField;
import pelvarix.components.controls.TextField;
import pelvarix.components.controls.ToggleButton;
import pelvarix.components.panels.DynamicPanel;
import pelvarix.components.panels.RadioButtonGroup;
import pelvarix.components.panels.ViewStack;

public class TestesDynPanel extends DynamicPanel {
	
	private TextField txtNome;
	private NumberField txtTelefone;
	private JButton btnSalvar;
	private JButton btnCancelar;
	private RadioButtonGroup sexoGroup;
	private JCheckBox chkSpam;
	ButtonGroup buttonGroup;
	private ViewStack viewStack;
	
	
	
	public TestesDynPanel() throws Exception{
	}
	
	
	
	
	/**
	 * Every field it uses must already be non-null, since this method assigns none of them.
	 */
	public void initComponents(){
		
		buttonGroup.setListener(new ButtonGroup.ButtonGroupListener() {
			
			public void selectionChange(AbstractButton selectedButton) {
				ToggleButton b = (ToggleButton) selectedButton;
				// Only a toggle whose value is "1" shows view 0; any other value, null included,
				// shows view 1.
				if ("1".equals(b.getValue())){
					viewStack.setSelectedIndex(0);
				} else {
					viewStack.setSelectedIndex(1);
				}
				
			}
		});
		
		
		btnSalvar.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent event) {
				StringBuffer sb = new StringBuffer();
				sb.append("Seu nome é: ").append(txtNome.getText()).append("\n");
				sb.append("Telefone: ").append(txtTelefone.getText()).append("\n");
				// Reads the selected radio button's value, so a selection must exist when Save is
				// pressed.
				sb.append("Sexo: ").append(sexoGroup.getSelected().getValue());
				
				if (chkSpam.isSelected()){
					sb.append("\nAceito receber Spam no email");
				}
				
				JOptionPane.showMessageDialog(TestesDynPanel.this,sb.toString());
			}
		});

		btnCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel ends the whole JVM with status 1.
				System.exit(1);
			}
		});
		
	}


}
