/*
 * Tests AssetHelper through a subclass shaped like the example's, with the libGDX backend and the
 * AssetManager mocked. The tests check which manager calls each loader makes, not real loading.
 * The skin and font tests do read real files, since internal paths are answered from the test
 * classpath. Before each test, setUp builds a fresh manager and a mocked atlas holding one 64x64
 * texture.
 */
package vn.com.mirenex.frogunnerframe.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectSet;

import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;
import org.mockito.MockedConstruction;

import vn.com.mirenex.frogunnerframe.GdxMocks;

public class AssetHelperTest {
	/** As a game extends it. */
	static class GameAssets extends AssetHelper {
		@Override
		public void init(AssetManager assetManager) {
			this.assetManager = assetManager;
			sounds.add("click.wav");
			musics.add("theme.wav");
		}

		@Override
		public void dispose() {
			assetManager.dispose();
		}
	}

	private AssetManager manager;
	private GameAssets assets;
	private Texture texture;
	private TextureAtlas atlas;

	@Before
	public void setUp() {
		GdxMocks.install(0.016f);
		// Internal files come from the test classpath.
		when(Gdx.files.internal(anyString())).thenAnswer(call -> new FileHandle(call.<String>getArgument(0), FileType.Classpath) { });
		manager = mock(AssetManager.class);
		assets = new GameAssets();
		assets.init(manager);
		texture = GdxMocks.texture(64, 64);
		atlas = mock(TextureAtlas.class);
		ObjectSet<Texture> textures = new ObjectSet<Texture>();
		textures.add(texture);
		// The atlas reports this one-texture set, and the atlas test verifies the linear filter on
		// that texture.
		when(atlas.getTextures()).thenReturn(textures);
	}

	@Test
	public void atlasIsLoadedBeforeItIsFetchedAndFilteredLinear() {
		when(manager.get("game.atlas", TextureAtlas.class)).thenReturn(atlas);
		assertSame(atlas, assets.loadTextureAtlas("game.atlas"));
		// The order check shows the atlas is loaded and waited for before get, so loadTextureAtlas
		// returns an atlas that is usable at once.
		InOrder order = inOrder(manager);
		order.verify(manager).load("game.atlas", TextureAtlas.class);
		order.verify(manager).finishLoadingAsset("game.atlas");
		order.verify(manager).get("game.atlas", TextureAtlas.class);
		verify(texture).setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	@Test
	public void skinIsReadFromSkinFolderWithAtlasRegions() {
		Array<AtlasRegion> regions = new Array<AtlasRegion>();
		// The atlas offers a single 8x8 region named button. The assertion below shows the skin's
		// play ButtonStyle takes its up drawable from this atlas, because its texture is the atlas
		// texture.
		AtlasRegion button = new AtlasRegion(texture, 0, 0, 8, 8);
		button.name = "button";
		regions.add(button);
		when(atlas.getRegions()).thenReturn(regions);

		Skin skin = assets.loadSkin("ui.json", atlas);
		TextureRegionDrawable up = (TextureRegionDrawable) skin.get("play", ButtonStyle.class).up;
		assertSame(texture, up.getRegion().getTexture());
	}

	@Test
	public void fontIsScaledAndFilteredLinear() {
		// mockConstruction replaces every Texture created inside the block. The font's page needs
		// no GL, and its filter can be verified on the first texture constructed.
		try (MockedConstruction<Texture> pages = mockConstruction(Texture.class)) {
			// Scale 2 by 3 uses different values, so the asserts can tell x scale from y scale.
			BitmapFont font = assets.loadBitmapFont("com/badlogic/gdx/utils/arial-15.fnt", 2, 3);
			assertEquals(2, font.getScaleX(), 0);
			assertEquals(3, font.getScaleY(), 0);
			verify(pages.constructed().get(0)).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
	}

	@Test
	public void soundsAndMusicsAreQueuedAndFetchedFromTheirFolders() {
		// The bare names from init get folder prefixes: click.wav is queued as sound/click.wav and
		// theme.wav as music/theme.wav. getSound and getMusic take the bare name and fetch the
		// prefixed path.
		assets.loadSoundsAndMusics();
		verify(manager).load("sound/click.wav", Sound.class);
		verify(manager).load("music/theme.wav", Music.class);

		Sound click = mock(Sound.class);
		Music theme = mock(Music.class);
		when(manager.get("sound/click.wav", Sound.class)).thenReturn(click);
		when(manager.get("music/theme.wav", Music.class)).thenReturn(theme);
		assertSame(click, assets.getSound("click.wav"));
		assertSame(theme, assets.getMusic("theme.wav"));
	}
}
