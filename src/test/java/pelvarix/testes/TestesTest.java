/*
 * Runs the example program in-process once, finds its TestesDynPanel in the showing frame and
 * drives that shared panel through its real buttons. Every declared field must be filled, and
 * saving must show a message built from the entered data. Each toggle button must switch the
 * visible view, and cancelling must end a separate JVM with status 1. The class's own main is that
 * separate JVM's entry point.
 */
package pelvarix.testes;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.BeforeClass;
import org.junit.Test;

import pelvarix.components.controls.ToggleButton;
import pelvarix.components.panels.RadioButtonGroup;
import pelvarix.components.panels.ViewStack;

public class TestesTest {
	
	/**
	 * Shared by all tests; each test works on the same live window.
	 */
	private static TestesDynPanel painel;
	
	@BeforeClass
	public static void abrir() throws Exception {
		Testes.main(new String[0]);
		// The panel is taken from the showing frame's content pane; if several frames show, the
		// last one found wins.
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing()) {
				painel = (TestesDynPanel) ((JFrame) f).getContentPane().getComponent(0);
			}
		}
	}
	
	/**
	 * Reads a private field of the panel by reflection, so tests see the components the builder
	 * injected.
	 */
	static Object campo(String nome) throws Exception {
		Field f = TestesDynPanel.class.getDeclaredField(nome);
		f.setAccessible(true);
		return f.get(painel);
	}
	
	@Test
	public void janelaTemTodosOsCampos() throws Exception {
		for (Field f : TestesDynPanel.class.getDeclaredFields()) {
			// Each declared field must have been injected, none left null.
			assertNotNull(f.getName(), campo(f.getName()));
		}
	}
	
	@Test
	public void salvarMostraOsDados() throws Exception {
		((JTextField) campo("txtNome")).setText("Ana");
		((JTextField) campo("txtTelefone")).setText("(11) 2345-6789");
		((RadioButtonGroup) campo("sexoGroup")).setSelected("F");
		((JCheckBox) campo("chkSpam")).setSelected(true);
		// Clicking later on the event thread keeps this thread free, since a modal dialog would
		// block doClick until closed.
		SwingUtilities.invokeLater(((JButton) campo("btnSalvar"))::doClick);
		JDialog dialogo = null;
		// Polls up to 100 times at 100 ms, about 10 seconds, for a showing JDialog.
		for (int i = 0; i < 100 && dialogo == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					dialogo = (JDialog) w;
				}
			}
		}
		// The dialog's first content component is the JOptionPane whose message holds the saved
		// data.
		JOptionPane pane = (JOptionPane) dialogo.getContentPane().getComponent(0);
		assertEquals("Seu nome é: Ana\nTelefone: (11) 2345-6789\nSexo: F\nAceito receber Spam no email",
				pane.getMessage());
		// Closes the dialog on the event thread so later tests find no open dialog.
		SwingUtilities.invokeAndWait(dialogo::dispose);
	}
	
	@Test
	public void botoesTrocamAVisao() throws Exception {
		ViewStack pilha = (ViewStack) campo("viewStack");
		int clicados = 0;
		// Each click must make the stack show the view for that button's value: 1 gives Visão 1,
		// any other value Visão 2.
		for (AbstractButton b : Collections.list(painel.buttonGroup.getElements())) {
			b.doClick();
			String titulo = ((TitledBorder) ((JComponent) pilha.getComponent(0)).getBorder()).getTitle();
			assertEquals("1".equals(((ToggleButton) b).getValue()) ? "Visão 1" : "Visão 2", titulo);
			clicados++;
		}
		// Exactly two buttons are expected in the group.
		assertEquals(2, clicados);
	}
	
	@Test
	public void cancelarEncerraComStatus1() throws Exception {
		// Cancel ends the process, so it runs in a child JVM with the same classpath, started at
		// this class's main.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), TestesTest.class.getName()).inheritIO().start();
		// Waits up to 60 seconds; status 1 comes from Cancel, while 2 would mean setup failed in
		// main.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(1, p.exitValue());
	}
	
	/**
	 * Roda na JVM filha: abre o programa e aperta Cancelar; uma falha antes disso sai com 2.
	 */
	public static void main(String[] args) {
		try {
			abrir();
			// main returns after scheduling the click, so the exit status then comes from the
			// program itself.
			SwingUtilities.invokeLater(((JButton) campo("btnCancelar"))::doClick);
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(2);
		}
	}
}
