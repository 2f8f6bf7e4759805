/*
 * Checks how ComponentBuilder turns an XML resource found next to this test class into a
 * DynamicPanel. Components are reached by id through getField and injected into same-named fields
 * before initComponents runs. Attributes become setter calls with converted values, object
 * elements become constructor arguments, and menus go to the frame's menu bar. DataDictionary
 * registrations make new element names usable. The nested classes are components and a builder
 * that some tests register under element names, and build and assertErro are shared with
 * ComponentesTest through static imports.
 */
package pelvarix.core;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JSpinner;

import org.jdom2.Element;
import org.junit.Test;

import pelvarix.components.controls.TextField;
import pelvarix.components.panels.DynamicPanel;
import pelvarix.core.custom.CustomBuilder;

public class ComponentBuilderTest {

    /**
     * Panel whose initComponents copies campo, so the test can see whether the field was already
     * injected when initComponents ran.
     */
    public static class PainelBasico extends DynamicPanel {
        private TextField campo;
        TextField campoNoInit;

        @Override
        public void initComponents() {
            campoNoInit = campo;
        }
    }

    /**
     * Label with plain setters for id and cor, used to show that neither the id attribute nor an
     * ignored attribute reaches them.
     */
    public static class Marcador extends JLabel {
        String id;
        String cor;

        public void setId(String id) {
            this.id = id;
        }

        public void setCor(String cor) {
            this.cor = cor;
        }
    }

    /**
     * Two-argument setter: the attribute lados must supply both neighbours, which resolve to other
     * components of the same panel.
     */
    public static class Vizinhos extends JLabel {
        Component esquerda;
        Component direita;

        public void setLados(Component esquerda, Component direita) {
            this.esquerda = esquerda;
            this.direita = direita;
        }
    }

    /**
     * Custom builder registered as Rotulo; it creates the label itself from the element's texto
     * attribute.
     */
    public static class RotuloBuilder implements CustomBuilder {
        public Component newInstance(Element element, BuilderContext ctx) {
            return new JLabel(element.getAttributeValue("texto"));
        }
    }

    /**
     * Builds the named XML resource, looked up relative to this class, with no frame and no panel
     * instance supplied.
     */
    static DynamicPanel build(String xml) throws Exception {
        return ComponentBuilder.build(new BuilderContext(ComponentBuilderTest.class, xml)).getDynamicPanel();
    }

    /**
     * Expects building the named resource to throw the given type; the XML name doubles as the
     * failure message.
     */
    static void assertErro(Class<? extends Exception> tipo, String xml) {
        assertThrows(xml, tipo, () -> build(xml));
    }

    @Test
    public void buildInjetaPorIdEChamaInitComponents() throws Exception {
        PainelBasico painel = new PainelBasico();
        painel.build();
        // campo must already hold the text field, with text oi, at the moment initComponents
        // copies it.
        assertEquals("oi", painel.campoNoInit.getText());
        // rotulo has no Java field, yet getField still returns it by id.
        assertEquals("sem campo", ((JLabel) painel.getField("rotulo")).getText());
        assertEquals(2, painel.getComponentCount());

        JFrame frame = new JFrame();
        PainelBasico comFrame = new PainelBasico();
        // The frame overload must inject fields and call initComponents the same way.
        comFrame.build(frame);
        assertNotNull(comFrame.campoNoInit);
        assertTrue(build("PainelBasico").getField("campo") instanceof TextField);
        // Passing the panel class instead of an instance: the builder creates a PainelBasico
        // itself and still runs its initComponents.
        BuilderContext porClasse = new BuilderContext(getClass(), "PainelBasico", PainelBasico.class, frame);
        assertNotNull(((PainelBasico) ComponentBuilder.build(porClasse).getDynamicPanel()).campoNoInit);
    }

    @Test
    public void buildSemPanelOuSemXmlFalha() {
        assertErro(IllegalArgumentException.class, "SemPanel");
        assertErro(IllegalArgumentException.class, "Inexistente");
    }

    @Test
    public void atributosChamamSettersConvertendoOValor() throws Exception {
        // Vizinhos must be registered before building, since the XML uses it as an element.
        DataDictionary.registryComponentClass("Vizinhos", Vizinhos.class);
        DynamicPanel painel = build("Atributos");
        TextField depois = (TextField) painel.getField("depois");
        Vizinhos vizinhos = (Vizinhos) painel.getField("vizinhos");
        // setLados received both referenced components, the same instances that getField returns.
        assertSame(painel.getField("rotulo"), vizinhos.esquerda);
        assertSame(painel.getField("fim"), vizinhos.direita);
        assertSame(depois, ((JLabel) painel.getField("rotulo")).getLabelFor());
        // The width and editable values arrive as text and are converted to the setter types, for
        // example false to a boolean.
        assertEquals(120, depois.getPreferredSize().width);
        assertFalse(depois.isEditable());
        assertErro(IllegalArgumentException.class, "AtributoDesconhecido");
        assertErro(IllegalArgumentException.class, "ElementoDesconhecido");
    }

    @Test
    public void objetosViramArgumentosDeConstrutores() throws Exception {
        DynamicPanel painel = build("Objetos");
        // Objects built from the XML are passed to constructors: the spinner starts at the Integer
        // 5 and the label's preferred size is 120 by 30.
        assertEquals(Integer.valueOf(5), ((JSpinner) painel.getField("spinner")).getValue());
        assertEquals(new Dimension(120, 30), ((JLabel) painel.getField("rotulo")).getPreferredSize());
        // Only two children, so the object elements themselves are not added to the panel.
        assertEquals(2, painel.getComponentCount());
        assertErro(IllegalArgumentException.class, "ConstrutorAntes");
    }

    @Test
    public void menuVaiParaOFrame() throws Exception {
        JFrame frame = new JFrame();
        // With a frame, the menu bar becomes the frame's JMenuBar and nothing is added to the
        // panel.
        DynamicPanel painel = ComponentBuilder.build(
            new BuilderContext(getClass(), "Menus", new DynamicPanel(), frame)).getDynamicPanel();
        assertSame(painel.getField("barra"), frame.getJMenuBar());
        assertEquals("Sair", ((JMenu) painel.getField("arquivo")).getItem(0).getText());
        assertEquals(0, painel.getComponentCount());
        // The same resource built without a frame must fail.
        assertErro(Exception.class, "Menus");
    }

    @Test
    public void registroTornaElementosUsaveis() throws Exception {
        // Checked first, while Marcador and Rotulo are not yet registered, so the resource cannot
        // be built.
        assertErro(IllegalArgumentException.class, "Registro");
        DataDictionary.registryComponentClass("Marcador", Marcador.class);
        DataDictionary.registryComponentClass("Rotulo", RotuloBuilder.class);
        // cor is ignored for Marcador, so its setter is never called and the field stays null.
        DataDictionary.registryIgnoredField("Marcador", "cor");
        DynamicPanel painel = build("Registro");
        Marcador marca = (Marcador) painel.getField("marca");
        assertEquals("x", marca.getText());
        // id stays null although Marcador has setId, so the id attribute does not reach that
        // setter.
        assertNull(marca.id);
        assertNull(marca.cor);
        // The Rotulo element was created by RotuloBuilder from its texto attribute.
        assertEquals("feito", ((JLabel) painel.getField("rotulo")).getText());
    }
}
