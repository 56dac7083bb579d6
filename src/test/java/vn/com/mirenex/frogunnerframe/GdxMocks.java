package vn.com.mirenex.frogunnerframe;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;

/**
 * Test helper: stands in the libGDX backend with Mockito, so no display or natives are needed.
 */
public final class GdxMocks {
	private GdxMocks() { }

	/** Installs mocked graphics (480x800, the given frame delta), input, app, files and GL. */
	public static void install(float delta) {
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(480);
		when(Gdx.graphics.getHeight()).thenReturn(800);
		when(Gdx.graphics.getDeltaTime()).thenReturn(delta);
		Gdx.input = mock(Input.class);
		Gdx.app = mock(Application.class);
		Gdx.files = mock(Files.class);
		Gdx.gl = Gdx.gl20 = mock(GL20.class);
	}

	/** A texture of the given size that needs no GL. */
	public static Texture texture(int width, int height) {
		Texture texture = mock(Texture.class);
		when(texture.getWidth()).thenReturn(width);
		when(texture.getHeight()).thenReturn(height);
		return texture;
	}
}
