/*
 * Desktop entry point: opens a 480x800 LWJGL window and runs ExampleGame in it, the same size as
 * the world the example screens use.
 */
package vn.com.mirenex.frogunnerframe.example;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Starts the example game in a 480x800 desktop window.
 */
public class Launcher {
    public static void main(String[] args){
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "frogunnerframe example";
        config.width = 480;
        config.height = 800;
        new LwjglApplication(new ExampleGame(), config);
    }
}
