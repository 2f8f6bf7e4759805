package utils;

import java.io.InputStream;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class XMLUtils {

    /**
     * Le o recurso xmlName + ".xml" no mesmo pacote de loaderClass e devolve seu elemento raiz.
     */
    public static Element getXmlFromFile(Class loaderClass, String xmlName) throws Exception {
        String fileName = xmlName + ".xml";
        try (InputStream in = loaderClass.getResourceAsStream(fileName)) {
            if (in == null) {
                throw new IllegalArgumentException("Arquivo XML não encontrado: " + fileName);
            }
            return new SAXBuilder().build(in).getRootElement();
        }
    }
}
