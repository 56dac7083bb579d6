/*
 * Runs ScreenManager's real methods on a partial mock over mocked screens and mocked Gdx, checking
 * screen switches with and without a transition. With no transition the new screen takes over at
 * once. With one, FrameBuffer and SpriteBatch constructions are intercepted, so the test can watch
 * both screens render while the transition's progress grows each frame. The input hand-over,
 * hiding the old screen and the cleanup on dispose are checked as well.
 */
package vn.com.mirenex.frogunnerframe.screens;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;

import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedConstruction;

import vn.com.mirenex.frogunnerframe.GdxMocks;
import vn.com.mirenex.frogunnerframe.transitions.ScreenTransition;

public class ScreenManagerTest {
    private ScreenManager game;
    private AbstractScreen menu;
    private AbstractScreen level;
    private InputProcessor levelInput;

    @Before
    public void setUp(){
        // A frame time of 0.5 seconds makes a one-second transition finish in exactly two renders.
        GdxMocks.install(0.5f);
        // CALLS_REAL_METHODS runs the manager's own logic, but the mock is created without calling
        // its constructor, so its fields start at default values.
        game = mock(ScreenManager.class, CALLS_REAL_METHODS);
        menu = mock(AbstractScreen.class);
        level = mock(AbstractScreen.class);
        levelInput = mock(InputProcessor.class);
        // Each screen hands out its own input processor, so the test can see which one the manager
        // installs.
        when(menu.getInputProcessor()).thenReturn(mock(InputProcessor.class));
        when(level.getInputProcessor()).thenReturn(levelInput);
    }

    @Test
    public void switchesAtOnceWithoutTransition(){
        // A null transition means an immediate switch; the first call has no previous screen to
        // hide.
        game.setScreen(menu, null);
        game.setScreen(level, null);
        // After an immediate switch only the new screen renders, receiving the mocked frame time.
        game.render();

        verify(menu).hide();
        verify(level).show();
        verify(level).resize(480, 800);
        verify(level).render(0.5f);
        verify(menu, never()).render(any(Float.class));
        verify(Gdx.input).setInputProcessor(levelInput);
    }

    @Test
    public void transitionBlendsBothScreensThenHandsOverInput(){
        ScreenTransition fade = mock(ScreenTransition.class);
        when(fade.getDuration()).thenReturn(1f);
        // Intercepting these constructions means no GL context is needed, and the created
        // instances stay available for verification.
        try (MockedConstruction<FrameBuffer> fbos = mockConstruction(FrameBuffer.class);
             MockedConstruction<SpriteBatch> batches = mockConstruction(SpriteBatch.class)){
            game.setScreen(menu, null);
            game.setScreen(level, fade);
            verify(level).show();
            // Input is cleared for the whole transition, so neither screen receives input while
            // they blend.
            verify(Gdx.input).setInputProcessor(null);

            game.render();
            SpriteBatch batch = batches.constructed().get(0);
            // Progress after the first frame is 0.5 elapsed / 1 duration = 0.5; the fade gets the
            // manager's batch and two textures.
            verify(fade).render(eq(batch), any(), any(), eq(0.5f));
            verify(menu).render(0.5f);
            verify(level).render(0.5f);
            // The old screen stays shown while it is still being blended.
            verify(menu, never()).hide();

            game.render();
            // After the second frame, 1.0 / 1 = 1, so the transition ends: the old screen is
            // hidden and the new screen's input is installed.
            verify(fade).render(eq(batch), any(), any(), eq(1f));
            verify(menu).hide();
            verify(Gdx.input).setInputProcessor(levelInput);

            // The transition is over: only the new screen renders, straight to the screen.
            game.render();
            // The old screen rendered only during the two transition frames; the new one rendered
            // in all three.
            verify(menu, times(2)).render(0.5f);
            verify(level, times(3)).render(0.5f);

            game.dispose();
            verify(level).dispose();
            // One frame buffer is created for each of the two screens.
            assertEquals(2, fbos.constructed().size());
            verify(fbos.constructed().get(0)).dispose();
            verify(batch).dispose();
        }
    }
}
