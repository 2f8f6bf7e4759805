/*
 * Builds XML resources through ComponentBuilderTest's helpers and checks what each container and
 * control type does with its children and attributes. The cases are form rows and their labels,
 * radio groups, fixed spacers, tabs, spaced panels, the one-child-at-a-time view stack, sized and
 * masked text fields, and the ButtonGroup listener. rotulo and tipos reduce a container to the
 * label texts and classes that the assertions compare.
 */
package pelvarix.core;

import static org.junit.Assert.*;
import static pelvarix.core.ComponentBuilderTest.assertErro;
import static pelvarix.core.ComponentBuilderTest.build;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.border.TitledBorder;

import org.junit.Test;

import pelvarix.components.controls.ButtonGroup;
import pelvarix.components.controls.Input;
import pelvarix.components.controls.TextField;
import pelvarix.components.panels.DynamicPanel;
import pelvarix.components.panels.FormItem;
import pelvarix.components.panels.HorizontalPanel;
import pelvarix.components.panels.RadioButtonGroup;
import pelvarix.components.panels.SimplePanel;
import pelvarix.components.panels.ViewStack;

public class ComponentesTest {

    /**
     * Text of the JLabel at index 0, which is where a form row keeps its label.
     */
    static String rotulo(Container item) {
        return ((JLabel) item.getComponent(0)).getText();
    }

    /**
     * Lists each child as its label text, or as its class when it is not a JLabel, so order and
     * spacing can be compared as one list.
     */
    static List<Object> tipos(Container c) {
        List<Object> tipos = new ArrayList<>();
        for (Component filho : c.getComponents()) {
            tipos.add(filho instanceof JLabel ? ((JLabel) filho).getText() : filho.getClass());
        }
        return tipos;
    }

    @Test
    public void formDaUmaLinhaRotuladaACadaFilho() throws Exception {
        Container form = (Container) build("Formulario").getField("form");
        // One FormItem per child of the form; each label text ends in a colon and two spaces.
        assertEquals(3, form.getComponentCount());
        assertEquals("Nome:  ", rotulo((FormItem) form.getComponent(0)));
        assertEquals("Volume:  ", rotulo((FormItem) form.getComponent(1)));
        assertTrue(((FormItem) form.getComponent(1)).getComponent(1) instanceof JSlider);
        // A child with no label still gets a row, with empty label text.
        assertEquals("", rotulo((FormItem) form.getComponent(2)));
    }

    @Test
    public void formItemJuntaRotuloEFilhosNumaLinha() throws Exception {
        FormItem item = (FormItem) build("ItemFormulario").getField("item");
        // A FormItem holds its label, a filler and a HorizontalPanel that wraps all of the item's
        // own children.
        assertEquals(Arrays.asList("Idade:  ", Box.Filler.class, HorizontalPanel.class), tipos(item));
        Container filhos = (Container) item.getComponent(2);
        assertTrue(filhos.getComponent(0) instanceof TextField);
        assertEquals("anos", ((JLabel) filhos.getComponent(1)).getText());
        assertErro(Exception.class, "ItemSemRotulo");
        assertErro(Exception.class, "ItemSemFilho");
    }

    @Test
    public void radioButtonGroupSelecionaUmSo() throws Exception {
        RadioButtonGroup grupo = (RadioButtonGroup) build("Radios").getField("grupo");
        // The group lays its buttons out along the Y axis and starts with the button whose value
        // is M selected.
        assertEquals(BoxLayout.Y_AXIS, ((BoxLayout) grupo.getLayout()).getAxis());
        assertEquals("M", grupo.getSelected().getValue());
        // setSelected picks the button by its value, and component 1 is then left unselected.
        grupo.setSelected("F");
        assertEquals("F", grupo.getSelected().getValue());
        assertFalse(((AbstractButton) grupo.getComponent(1)).isSelected());
        assertErro(IllegalArgumentException.class, "RadioInvalido");
    }

    @Test
    public void spacersDaoEspacoFixo() throws Exception {
        DynamicPanel painel = build("Espacos");
        // Spacers get a fixed size from the XML: 10 pixels wide for the horizontal one, 3 high for
        // the vertical one.
        assertEquals(10, ((Component) painel.getField("h")).getPreferredSize().width);
        assertEquals(3, ((Component) painel.getField("v")).getPreferredSize().height);
        assertErro(IllegalArgumentException.class, "EspacoInvalido");
        assertErro(Exception.class, "EspacoComFilho");
    }

    @Test
    public void tabPanelTemUmaAbaPorFilho() throws Exception {
        JTabbedPane abas = (JTabbedPane) build("Abas").getField("abas");
        // Each child becomes one tab with its own title, and index 1 ends up selected.
        assertEquals("Um", abas.getTitleAt(0));
        assertEquals("Dois", abas.getTitleAt(1));
        assertEquals(1, abas.getSelectedIndex());
        // A plain AWT Canvas is registered as Tela, and a tab holding it must fail.
        DataDictionary.registryComponentClass("Tela", Canvas.class);
        assertErro(Exception.class, "AbaInvalida");
    }

    @Test
    public void paineisMantemOrdemEEspacamento() throws Exception {
        DynamicPanel painel = build("Paineis");
        SimplePanel simples = (SimplePanel) painel.getField("simples");
        assertEquals("Título", ((TitledBorder) simples.getBorder()).getTitle());
        // Fillers go only between children, not after the last: three labels give two fillers.
        List<Object> esperado = Arrays.asList("a", Box.Filler.class, "b", Box.Filler.class, "c");
        assertEquals(esperado, tipos(simples));
        // Changing the spacing must keep exactly one filler between each pair rather than adding
        // more.
        simples.setSpacing(8);
        assertEquals(esperado, tipos(simples));
        Container vertical = (Container) painel.getField("vertical");
        assertEquals(BoxLayout.Y_AXIS, ((BoxLayout) vertical.getLayout()).getAxis());
    }

    @Test
    public void viewStackMostraUmFilhoPorVez() throws Exception {
        ViewStack pilha = (ViewStack) build("Paineis").getField("pilha");
        // Only the selected child is an actual component of the stack, here the label 2.
        assertEquals(Arrays.asList("2"), tipos(pilha));
        pilha.setSelectedIndex(0);
        assertEquals(Arrays.asList("1"), tipos(pilha));
        JLabel tres = new JLabel("3");
        // add appends tres to the stack without displacing the order, so index 1 still selects 2
        // afterwards.
        pilha.add(tres);
        pilha.setSelectedIndex(1);
        assertEquals(Arrays.asList("2"), tipos(pilha));
        // setSelectedChild shows a given stacked child directly.
        pilha.setSelectedChild(tres);
        assertEquals(Arrays.asList("3"), tipos(pilha));
        // Removing the shown child leaves 2 on display and the stack back at two children, so
        // index 2 is out of bounds.
        pilha.remove(tres);
        assertEquals(Arrays.asList("2"), tipos(pilha));
        assertThrows(IndexOutOfBoundsException.class, () -> pilha.setSelectedIndex(2));
        // A child no longer in the stack cannot be selected.
        assertThrows(IllegalArgumentException.class, () -> pilha.setSelectedChild(tres));
    }

    @Test
    public void camposDeTextoTemLarguraEMascara() throws Exception {
        DynamicPanel painel = build("Controles");
        // texto ends with a preferred size of 200 by 25.
        assertEquals(new Dimension(200, 25), ((Component) painel.getField("texto")).getPreferredSize());
        // numero's text is __-__ before anything is typed into it.
        assertEquals("__-__", ((Input) painel.getField("numero")).getText());
        assertErro(IllegalArgumentException.class, "MascaraInvalida");
    }

    @Test
    public void buttonGroupAvisaOBotaoEscolhido() {
        // antes joins before any listener is set and depois after, so the listener must cover
        // both.
        ButtonGroup grupo = new ButtonGroup();
        JToggleButton antes = new JToggleButton();
        JToggleButton depois = new JToggleButton();
        List<AbstractButton> escolhidos = new ArrayList<>();
        grupo.add(antes);
        grupo.setListener(escolhidos::add);
        grupo.add(depois);
        antes.doClick();
        depois.doClick();
        // Setting the listener again replaces it: the third click is recorded once, not twice.
        grupo.setListener(escolhidos::add);
        antes.doClick();
        // A null listener stops the notices, so the last click adds nothing and the list stays
        // antes, depois, antes.
        grupo.setListener(null);
        depois.doClick();
        assertEquals(Arrays.asList(antes, depois, antes), escolhidos);
    }
}
