package com.velvatec.princess.amazing.massage.manager;

import android.util.Xml;

import com.velvatec.princess.amazing.massage.Game;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Loads the game's images from the assets.
 */
public class ResourcesManager {

	private static final ResourcesManager instance = new ResourcesManager();

	public static ResourcesManager getInstance() {
		return instance;
	}

	/**
	 * The whole image at path, of width x height pixels, cut into columns x rows equal frames.
	 */
	public TiledTextureRegion getTiledRegion(int width, int height, String path, int columns, int rows) {
		Game activity = Game.getGameInstance();
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(activity.getTextureManager(), width, height);
		TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas,
				activity, path, 0, 0, columns, rows);
		atlas.load();
		return region;
	}

	/**
	 * A sheet described by folder + xmlName: its texture element names the image in the same folder
	 * and its size, and each frame element is one rectangle on it (x, y, w, h), in order. The region holds
	 * its first frameCount frames. Every caller passes new int[1]; nothing here reads it.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xmlName, int[] unused, int frameCount) {
		Game activity = Game.getGameInstance();
		try (InputStream in = activity.getAssets().open(folder + xmlName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			BitmapTextureAtlas atlas = null;
			ArrayList<TextureRegion> frames = new ArrayList<TextureRegion>();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("texture")) {
					atlas = new BitmapTextureAtlas(activity.getTextureManager(), number(parser, "width"), number(parser, "height"));
					BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity,
							folder + parser.getAttributeValue(null, "file"), 0, 0);
				} else if (event == XmlPullParser.START_TAG && parser.getName().equals("frame")) {
					frames.add(new TextureRegion(atlas, number(parser, "x"), number(parser, "y"),
							number(parser, "w"), number(parser, "h")));
				}
			}
			atlas.load();
			return new TiledTextureRegion(atlas, frames.subList(0, frameCount).toArray(new TextureRegion[frameCount]));
		} catch (IOException | XmlPullParserException e) {
			throw new IllegalStateException("Cannot load " + folder + xmlName, e);
		}
	}

	private int number(XmlPullParser parser, String attribute) {
		return Integer.parseInt(parser.getAttributeValue(null, attribute));
	}
}
