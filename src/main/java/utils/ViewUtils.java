package utils;

import java.awt.Component;
import java.awt.Dimension;

public class ViewUtils {

    /**
     * Fixa o tamanho preferido, minimo e maximo do componente.
     */
    public static void setAllSizes(Component comp, Dimension size) {
        comp.setPreferredSize(size);
        comp.setMinimumSize(size);
        comp.setMaximumSize(size);
        comp.setSize(size);
    }
}
