/*
 * Checks MenuHelper against a real scene2d Skin and a real Table used as the button layer. Each
 * test builds buttons or installs a stage. It then checks where the buttons are placed, what a
 * click on the play button calls, how the volume pair toggles visibility, and in what order the
 * stage is updated and drawn.
 */
package vn.com.mirenex.frogunnerframe.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

import vn.com.mirenex.frogunnerframe.GdxMocks;
import vn.com.mirenex.frogunnerframe.transitions.ScreenTransition;

public class MenuHelperTest {
    private MenuHelper menu;
    private Table layer;

    @Before
    public void setUp(){
        GdxMocks.install(0.016f);
        Skin skin = new Skin();
        // Each name gets an empty ButtonStyle, so a style lookup by any of these names finds an
        // entry in the skin.
        for (String name : new String[] {"plain", "play", "option", "vol", "mute"})
            skin.add(name, new ButtonStyle());
        menu = new MenuHelper(480, 800);
        menu.setSkin(skin);
        layer = new Table();
    }

    @Test
    public void buttonsFromSkinGoIntoLayerAndColumn(){
        Button first = menu.createButton(layer, "plain");
        first.setBounds(50, 400, 100, 40);
        Button second = menu.createButton(layer, "plain");
        second.setSize(100, 30);
        Button third = menu.createButton(layer, "plain");
        third.setSize(100, 20);
        // createButton appends each button to the layer in call order, so the third button created
        // sits at child index 2.
        assertSame(third, layer.getChildren().get(2));

        // The first button fixes the column's x and starting y, and each later button goes
        // directly under the one before it: second y = 400 - 30 = 370, third y = 370 - 20 = 350,
        // with x staying at 50.
        menu.setVerticleButtons();
        assertEquals(50, second.getX(), 0);
        assertEquals(370, second.getY(), 0);
        assertEquals(50, third.getX(), 0);
        assertEquals(350, third.getY(), 0);
    }

    @Test
    public void playButtonSwitchesThroughTargetScreensManager(){
        AbstractScreen target = mock(AbstractScreen.class);
        // The field is set by hand because a mocked screen has no manager of its own.
        target.game = mock(ScreenManager.class);
        ScreenTransition fade = mock(ScreenTransition.class);
        Button play = menu.createPlayButton("play", 10, 20, target, fade);
        assertEquals(10, play.getX(), 0);

        // toggle fires a scene2d ChangeEvent just as a click would, so this runs the button's
        // listener.
        play.toggle();
        // The switch goes through the target screen's own manager, passing the target and the same
        // transition.
        verify(target.game).setScreen(target, fade);
    }

    @Test
    public void volumeAndMuteToggleEachOther(){
        // With true, the vol button is created visible and mute hidden; mute is added first, so it
        // is child 0 and vol is child 1.
        menu.createVolumeButton(layer, true);
        Actor mute = layer.getChildren().get(0);
        Button vol = (Button) layer.getChildren().get(1);
        assertTrue(vol.isVisible());
        assertFalse(mute.isVisible());

        // Toggling either button hides it and shows the other one.
        vol.toggle();
        assertFalse(vol.isVisible());
        assertTrue(mute.isVisible());
        ((Button) mute).toggle();
        assertTrue(vol.isVisible());
        assertFalse(mute.isVisible());
    }

    @Test
    public void drawMenuActsThenDrawsStage(){
        Stage stage = mock(Stage.class);
        menu.setStage(stage);
        // The stage must be acted with the given delta before drawing, so the frame shows actors
        // already advanced by this delta.
        menu.drawMenu(0.5f);
        InOrder order = inOrder(stage);
        order.verify(stage).act(0.5f);
        order.verify(stage).draw();
    }
}
