/*
 * Declares the widget-building steps a screen supplies: image and button factories, a background
 * step and layer assembly.
 */
package vn.com.mirenex.frogunnerframe.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public interface WidgetMethod {
    public Image createImage();
    
    public Button createButton();
    
    public void createBackground();
    
    public void buildLayers();
}
