/*
 * Builds and runs a dress-up screen: a background, the princess chosen in the selection scene, and
 * three icons that each open a panel of six choices for dress, crown or wall. Picking a choice
 * copies its frame onto the shown dress, crown or background. Every touchable sprite gets a tag
 * and this scene as its click handler, so all taps arrive in identifyClickButton, which dispatches
 * on the tag. After the arrow is tapped, the icons slide away and three final icons drop in for a
 * store search, saving a screen capture and sharing it; two flags limit captures to one per scene.
 * A HUD dialog shown by appearDialog either returns to the menu scene or ends the process.
 */
package com.velvatec.princess.amazing.massage.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.velvatec.princess.amazing.massage.Game;
import com.velvatec.princess.amazing.massage.interfaces.SpriteClickHandler;
import com.velvatec.princess.amazing.massage.manager.ResourcesManager;
import com.velvatec.princess.amazing.massage.manager.SceneManager;
import com.velvatec.princess.amazing.massage.spritetouch.GameAnimatedSprite;
import com.velvatec.princess.amazing.massage.spritetouch.GameSprite;

import java.io.File;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticOut;

/**
 * Taps reach identifyClickButton with the tag set in performActionsOnSprite. The other handler
 * callbacks are left empty, so this scene reacts only to taps.
 */
public class DressupScene extends Scene implements SpriteClickHandler
{
	private Game activity;	
	
	/**
	 * Set in createResource; getDressupSceneInstance returns null until that has run.
	 */
	private static DressupScene instance;	
	
	private TiledTextureRegion 
							   bgRegion,
							   transImgRegionnew,
							   masajScreenRegion,
							   dressupScreenRegion,
							   dialogRegion;
	
	private GameAnimatedSprite 
							   bg,
							   transImgnew,
							   dialog,
							   yesButton,
							   noButton;
									
	/**
	 * Each array holds three sprites. Index i of icon opens itemContainer[i]; containers 0, 1 and
	 * 2 hold the dress, crown and wall choices, and each has its own closeButton.
	 */
	private GameAnimatedSprite[] 
							   icon, 
							   itemContainer,
							   finalIcon,
							   closeButton;
	private GameAnimatedSprite 
							   dressOnScene,
							   princess,
							   crownOnScene,
							   rightArrow;
	
	/**
	 * Set once a save or share capture has started; cleared by initilazeVariable and by a failed
	 * capture.
	 */
	private boolean saveButtonClick, shareButtonClick;
	
	/**
	 * Set to the capture folder by makeDirectory and used as the capture's parent folder. sharePic
	 * replaces it with the image file itself.
	 */
	private File princeMasajGame;
		
	private PrincesSelectionScene princesSlcInstance;
	
	/**
	 * Selected princess, read from PrincesSelectionScene on each createScene. The values 0, 1 and
	 * 2 pick the princess frame, the height and the crown geometry.
	 */
	private int princesId; 	
	
	public static DressupScene getDressupSceneInstance()
	{
		return instance;
	}
	
	/**
	 * Must run before createScene, because the builders use the regions loaded here. The
	 * MasajScene and PrincesSelectionScene instances must already exist, since their getters are
	 * called directly.
	 */
	public void createResource()
    {	
		instance = this;
		activity=Game.getGameInstance();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		princesSlcInstance = PrincesSelectionScene.getPrincesSelectionScene();
		masajScreenRegion = MasajScene.getMasajSceneInstance().getMasajResource();
		bgRegion = getResourceManager().getAnimatedRegion("gfx/dressup_screen/", "bg.xml", new int[1], 6);
		dressupScreenRegion = getResourceManager().getAnimatedRegion("gfx/dressup_screen/", "dressup_screen.xml",new int[1],23);	
    }
	
	
	private ResourcesManager getResourceManager()
	{
		return ResourcesManager.getInstance();
	}
	
	public TiledTextureRegion getDressupResource()
	{
		return dressupScreenRegion;
	}
	
	/**
	 * The order matters. initilazeVariable sets princesId before princess and crownOnScene read
	 * it. itemContainer creates the panels that dressItem, crownItem and wallItem attach to.
	 * Children attached later draw above earlier ones, so the shown crown and dress sit over the
	 * princess.
	 */
	public void createScene()
    {
		initilazeVariable();
		actionsOnScene();
		makeDirectory();
		bg();
		princess();
		icon();
		itemContainer();
		dressItem();
		crownItem();
		wallItem();
		crownOnScene();
		dressOnScene();
		finalIcon();
		arrow();
		activity.admobInterstial();
		dialog();
    }
		
	/**
	 * The backdrop appears at full scale at once, while the dialog grows from 0 to 1 and spins 720
	 * degrees over 0.4 seconds. Clearing modifiers first stops a second call from stacking on a
	 * running animation.
	 */
	public void appearDialog()
	{
		transImgnew.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), 
							  new RotationModifier(0.4f, 0, 720)));
	}
	
	/**
	 * transImgnew is a full-size HUD backdrop that starts at scale 0, so it and its dialog child
	 * stay hidden until appearDialog. It is attached to the HUD before performActionsOnSprite, so
	 * it stays there and is not moved to this scene. The yes and no buttons likewise stay children
	 * of the dialog.
	 */
	private void dialog() 
	{
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, transImgRegionnew);
		activity.getHud().attachChild(transImgnew);
		performActionsOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[]{1},new int[1]);
		transImgnew.setScale(0);		
		
		dialog = activity.getAnimatedSprite(0,25,100,50, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{1});
		dialog.setScale(0);		
		
		yesButton = activity.getAnimatedSprite(10,25,35,11, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});
		
		noButton = activity.getAnimatedSprite(50,25,35,11,dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{1}, new int[1]);
	}
	
	/**
	 * Creates the capture folder under external storage if it is not there yet; captureImage
	 * writes its file into it.
	 */
	private void makeDirectory()
	{
		princeMasajGame = new File(Environment.getExternalStorageDirectory() + "/Sample Studio");
		if(!princeMasajGame.exists())
			princeMasajGame.mkdir();
		
	}
	
	/**
	 * The arrow is hidden and then shown at once through visibleRightArrow, so it starts out
	 * visible, touchable and moving.
	 */
	private void arrow() 
	{
		rightArrow = activity.getAnimatedSprite(65,88,23,10,masajScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		rightArrow.animate(new long[]{1}, new int[]{30});
		
		rightArrow.setVisible(false);		
		visibleRightArrow();
		
	}
	
	private void visibleRightArrow()
	{
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);
	}
	
	/**
	 * Loops forever: one second moving right by getSize("w", 6) with a bounce-out ease, then one
	 * second back with no ease. Both ends use the x read when this is called, so moving the sprite
	 * later does not shift the path.
	 */
	private void animateRightArrow(GameAnimatedSprite sprite)
	{										
		sprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
						  new MoveXModifier(1, sprite.getX(), sprite.getX() + activity.getSize("w", 6), EaseBounceOut.getInstance()), 
						  new MoveXModifier(1, sprite.getX() + activity.getSize("w", 6), sprite.getX()))));
	}

	/**
	 * The final icons start at y -30, so they stay out of view until the right arrow drops them
	 * in. x is 8 + i*30, giving 8, 38 and 68, the same columns as the icons. Their idle frames are
	 * 17, 19 and 21, and identifyClickButton moves each to the next frame (18, 20, 22) when it is
	 * pressed.
	 */
	private void finalIcon()
	{
		finalIcon = new GameAnimatedSprite[3];
		
		for (int i = 0; i < finalIcon.length; i++) 
		{
 			finalIcon[i] = activity.getAnimatedSprite(8+(i*30), -30, 24, 10,dressupScreenRegion);
			performActionsOnSprite(finalIcon[i], i+"finalIcon");
			registerTouchArea(finalIcon[i]);
			finalIcon[i].animate(new long[]{1},new int[]{(i*2)+17});
		}
	}
		
	/**
	 * Starts on frame 0, the first dress choice, with the same geometry that identifyClickButton
	 * restores for dress 0.
	 */
	private void dressOnScene() 
	{
		dressOnScene = activity.getAnimatedSprite(31.5f,62.5f,52,40, dressupScreenRegion);
		attachChild(dressOnScene);	
		dressOnScene.animate( new long[]{1},new int[1]);
	}
	
	/**
	 * Princesses 0 and 2 share one crown geometry and every other id uses a second one. Start
	 * frame 6 is crown choice 0, and identifyClickButton keeps the same split when a crown is
	 * picked.
	 */
	private void crownOnScene() 
	{
		if(princesId == 0 || princesId == 2)
			crownOnScene = activity.getAnimatedSprite(39, 39, 38, 13,masajScreenRegion);
		else 
			crownOnScene = activity.getAnimatedSprite(37.5f, 39, 40, 13,masajScreenRegion);
		
		attachChild(crownOnScene);	
		crownOnScene.animate( new long[]{1},new int[]{6});
	}
	
	/**
	 * Six choices laid out three per row, in column i%3 and row i/3. For i = 4: x = 14 + 1*23 = 37
	 * and y = 11 + 1*18 = 29. Frame i of bgRegion is both the thumbnail and, once picked, the
	 * background frame.
	 */
	private void wallItem()
	{
		GameAnimatedSprite[] wallItem = new GameAnimatedSprite[6];
		
		for (int i = 0; i < wallItem.length; i++) 
		{
			wallItem[i]= activity.getAnimatedSprite(14+((i%3)*23), 11+((i/3)*18), 17, 14, bgRegion);
 			wallItem[i].animate(new long[]{1},new int[]{i});
 			// Attached to the wall panel before performActionsOnSprite, so the item scales and
 			// hides with the panel instead of going onto this scene.
 			itemContainer[2].attachChild(wallItem[i]);
 			performActionsOnSprite(wallItem[i], i+"wallItem");
 			registerTouchArea(wallItem[i]);
		}
	}
	
	/**
	 * Same grid as wallItem, but x starts at 12. Frame i+6 is the frame identifyClickButton puts
	 * on crownOnScene for crown i.
	 */
	private void crownItem() 
	{
		GameAnimatedSprite[] crownItem = new GameAnimatedSprite[6];
		
		for (int i = 0; i < crownItem.length; i++) 
		{
			crownItem[i]= activity.getAnimatedSprite(12+((i%3)*23), 11+((i/3)*18), 20, 9, masajScreenRegion);
 			crownItem[i].animate(new long[]{1},new int[]{i+6});
 			itemContainer[1].attachChild(crownItem[i]);
 			performActionsOnSprite(crownItem[i], i+"crownItem");
 			registerTouchArea(crownItem[i]);
		}
	}

	/**
	 * Same grid as wallItem; frame i is also the frame dressOnScene shows when dress i is picked.
	 */
	private void dressItem() 
	{
		GameAnimatedSprite[] dressItem = new GameAnimatedSprite[6];
		
		for (int i = 0; i < dressItem.length; i++) 
		{
			dressItem[i]= activity.getAnimatedSprite(14+((i%3)*23), 11+((i/3)*18), 20, 12,dressupScreenRegion);
 			dressItem[i].animate(new long[]{1},new int[]{i});
 			itemContainer[0].attachChild(dressItem[i]);
 			performActionsOnSprite(dressItem[i], i+"dressItem");
 			registerTouchArea(dressItem[i]);
		}
		
	}

	/**
	 * All three panels share one position and frame and differ only in the items attached later.
	 * Scale 0 hides each panel until its icon scales it up. Every close button carries the same
	 * tag "close", so any of them hides all the panels.
	 */
	private void itemContainer()
	{
		itemContainer = new GameAnimatedSprite[3];
		closeButton = new GameAnimatedSprite[3];
		for (int i = 0; i < itemContainer.length; i++) 
		{
			itemContainer[i] = activity.getAnimatedSprite(5, 50, 90, 50,dressupScreenRegion);
			itemContainer[i].setScale(0);
			itemContainer[i].animate(new long[]{1}, new int[]{13});
			itemContainer[i].setRotation(1);
			activity.getHud().attachChild(itemContainer[i]);
			
			closeButton[i] = activity.getAnimatedSprite(72, -1, 15, 10,dressupScreenRegion);
			itemContainer[i].attachChild(closeButton[i]);
			performActionsOnSprite(closeButton[i], "close");
			registerTouchArea(closeButton[i]);
			closeButton[i].animate(new long[]{1}, new int[]{14});
		}
	}

	/**
	 * Tags run from 0icon to 2icon; the leading digit picks the panel to open.
	 */
	private void icon() 
	{
		icon = new GameAnimatedSprite[3];
		
		for (int i = 0; i < icon.length; i++) 
		{
 			icon[i] = activity.getAnimatedSprite(8+(i*30), 10, 24, 10,dressupScreenRegion);
			performActionsOnSprite(icon[i], i+"icon");
			registerTouchArea(icon[i]);
			icon[i].animate(new long[]{1},new int[]{i+6});
		}
	}

	/**
	 * identifyClickButton dispatches on the tag; digit-first tags put the kind letter at index 1.
	 * A sprite that already has a HUD, panel or dialog parent keeps it, and only sprites with no
	 * parent go onto this scene.
	 */
	private void performActionsOnSprite(GameAnimatedSprite entity, String tag)
	{
		entity.updateCurrentObject(tag);
		entity.setClickHandler(this);
		if (!entity.hasParent())
				attachChild(entity);
	}
	
	/**
	 * Each id has its own frame and height. Any other id keeps the created position and gets no
	 * animate call.
	 */
	private void princess()
	{		
		princess = activity.getAnimatedSprite(25,40,65,60, dressupScreenRegion);

		attachChild(princess);
		
		if(princesId == 0)		
		{
			princess.setY( activity.getSize("h", 40));
			princess.animate(new long[]{1}, new int[]{10});
		}
		else if(princesId == 1)	
		{
			princess.setY( activity.getSize("h", 39.3f));
			princess.animate(new long[]{1}, new int[]{11});
		}
		else if(princesId == 2)	
		{
			princess.setY( activity.getSize("h", 40.8f));
			princess.animate(new long[]{1}, new int[]{9});
		}		
	}
	
	/**
	 * Resetting the flags lets a rebuilt scene take a fresh capture, even if the previous one
	 * already saved.
	 */
	private void initilazeVariable()
	{
		saveButtonClick = shareButtonClick= false;
		princesId = princesSlcInstance.getSelectedPhotoId();		
	}
	
	/**
	 * With front-to-back traversal, the topmost of overlapping touch areas receives a touch first.
	 */
	private void actionsOnScene()
	{		
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	private void bg() 
	{
		bg = activity.getAnimatedSprite(0, 0, 100, 100, bgRegion);
		attachChild(bg);
		bg.animate( new long[]{1},new int[1]);		
	}
	
	/**
	 * Any value other than "unregister" registers. This blocks the icons and arrow while a panel
	 * is open and gives their touch back when it closes.
	 */
	private void registerUnregisterSprite(String value)
	{
		if(value.equals("unregister"))
		{
			for (int i = 0; i < icon.length; i++)
				unregisterTouchArea(icon[i]);
			unregisterTouchArea(rightArrow);			
		}
		else
		{
			for (int i = 0; i < icon.length; i++)
				registerTouchArea(icon[i]);
			registerTouchArea(rightArrow);	
		}		
	}
	
	/**
	 * Runs on the update thread and shares the file at the fixed capture path, whether that file
	 * came from a save or from a share capture.
	 */
	private void sharePic()
	{			
		activity.runOnUpdateThread(new Runnable() 
		{
			public void run() 
			{
				 princeMasajGame = new File(Environment.getExternalStorageDirectory() + "/Sample Studio/MasajGame.png");
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(princeMasajGame));
                share.setType("image/png");
                activity.startActivity(Intent.createChooser(share, "Picture Share"));
			}
		});
		
	}
	
	/**
	 * Callers hide the final icons first so they stay out of the image. Both callbacks show them
	 * again. On failure this is skipped only when value is "eatPic"; a failure also tells the user
	 * and clears the save and share flags, so the next tap captures again. The capture covers the
	 * full width and the top 78 of the height.
	 */
	private void captureImage(final String value)
	{
		String path = princeMasajGame.getAbsolutePath() + "/MasajGame.png";
		
		ScreenCapture screenCapture = new ScreenCapture();
		// AndEngine's ScreenCapture reads the frame while it is drawn, so it has to be attached to
		// this scene for the capture to happen.
		attachChild(screenCapture);
		
		screenCapture.capture((int)activity.getSize("w", 100),(int) activity.getSize("h", 78), path, new ScreenCapture.IScreenCaptureCallback() 
		{				
			@Override
			public void onScreenCaptured(String pFilePath)
			{
				for (int i = 0; i < finalIcon.length; i++)
					finalIcon[i].setVisible(true);
				// A save passes "takePic" and ends here with a toast; only "share" goes on to
				// sharePic.
				if(value.equals("share"))
					sharePic();
				else
					activity.toastOnUIThread("Picture is saved in directry Sample Studio");
				
			}			
			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException)
			{
				saveButtonClick = shareButtonClick = false;
				activity.toastOnUIThread("Picture could not be saved");
				if(!value.equals("eatPic"))
					for (int i = 0; i < finalIcon.length; i++)
						finalIcon[i].setVisible(true);
			}
		});		
	}
	
	private SceneManager getSceneManager()
	{
		return SceneManager.getInstance();
	}

	/**
	 * Plays sound 0 unless the stored "soundInfo" is 1, and a missing value counts as 0. Named
	 * buttons are matched first, because "rightArrow" has 'i' at index 1 and would otherwise be
	 * read as an icon tag. After that, the letter at index 1 picks the kind: f final icon, i icon,
	 * d dress, c crown, w wall. The digit at index 0 is the id; for example, "4crownItem" gives id
	 * 4.
	 */
	@Override
	public void identifyClickButton(final TouchEvent pSceneTouchEvent, final String currentBtnName)
	{
		if (activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
		{
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		
		// Taps on the dialog backdrop have no action.
		if(currentBtnName.equals("transImgnew"))
		{}
		
		else if(currentBtnName.equals("yesButton"))
		{
			// Hides the dialog at once. All HUD children, including the item panels, are then
			// removed on the update thread before the scene switches to a freshly built menu
			// scene.
			transImgnew.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
			
			activity.runOnUpdateThread(new Runnable() 
			{
				public void run() 
				{
					activity.getHud().detachChildren();
				}
			});
			
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			activity.getMenuScene().createScene();
			getSceneManager().setScene(activity.getMenuScene());	
			
		}
		else if(currentBtnName.equals("noButton"))
		{
			// Ends the whole process at once.
			System.exit(0);
		}
		
		else if(currentBtnName.equals("rightArrow"))
		{
			// Each icon slides right to getSize("w", 150) over i+0.001 seconds (0.001, 1.001 and
			// 2.001), so they leave one after another. The final icons drop from y -30 to
			// getSize("h", 10) on the same staggered timing with an elastic ease.
			unregisterTouchArea(rightArrow);
			rightArrow.setVisible(false);
				
			for (int i = 0; i < icon.length; i++) 
			{
				icon[i].registerEntityModifier(new MoveXModifier(i+0.001f,  icon[i].getX(),activity.getSize("w", 150)));
			}
			
			for (int i = 0; i < finalIcon.length; i++)
			{
				finalIcon[i].registerEntityModifier(new MoveYModifier(i+0.001f,  finalIcon[i].getY(),activity.getSize("h", 10),EaseElasticOut.getInstance()));
			}
		}
		
		else if(currentBtnName.equals("close"))
		{
			// Any close button hides all three panels and gives the icons and arrow their touch
			// back.
			for (int i = 0; i < itemContainer.length; i++)
				itemContainer[i].setScale(0);
			registerUnregisterSprite("register");
		}
		
		else if(currentBtnName.substring(1, 2).equals("f"))
		{
			int id;
			
			if(currentBtnName.substring(1, 2).equals("f"))
				id = Integer.parseInt(currentBtnName.substring(0, 1));
			else id = Integer.parseInt(currentBtnName.substring(0, 2));
			
			// Final icon 0 shows its pressed frame and opens a store search.
			if(id == 0)
			{
				finalIcon[id].animate(new long[]{1}, new int[]{18});
				try
				{
					//get the Google Play app
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://search?q=Sample+Studio&hl=en")));
				}
				catch (ActivityNotFoundException e)
				{
					//if Google Play is not installed, use the google play website
					activity.startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("http://play.google.com/store/search?q=Sample+Studio&hl=en")));
				}
			}
			else if(id == 1)
			{
				finalIcon[id].animate(new long[]{1}, new int[]{20});
				// Only the first save or share in a scene takes a capture. Both flags are reset in
				// initilazeVariable and after a failed capture. Setting the flag before capturing stops
				// a second tap from starting a capture while one is pending.
				if(!saveButtonClick && !shareButtonClick)
				{
					saveButtonClick = true;
					for (int i = 0; i < finalIcon.length; i++)
						finalIcon[i].setVisible(false);
					captureImage("takePic");
				}
				else
					activity.toastOnUIThread("Pic has been saved in directory Sample Studio");
				
			}
			// For share, a capture is made only if none has started yet. Otherwise the file
			// already written, by either a save or a share, is shared directly.
			if(id == 2)
			{
				finalIcon[id].animate(new long[]{1}, new int[]{22});
				if(!saveButtonClick && !shareButtonClick)
				{
					shareButtonClick = true;
					for (int i = 0; i < finalIcon.length; i++)
						finalIcon[i].setVisible(false);
					captureImage("share");
				}
				else
				{
					sharePic();
				}				
			}
		}
		


		else if(currentBtnName.substring(1, 2).equals("i"))
		{
			int id;
			
			if(currentBtnName.substring(1, 2).equals("i"))
				id = Integer.parseInt(currentBtnName.substring(0, 1));
			else id = Integer.parseInt(currentBtnName.substring(0, 2));
			
			// While a panel is open, the icons and arrow stop taking touches, so no second panel
			// can open over it. The panel grows from 0 to full size over 0.4 seconds with a
			// back-out ease.
			registerUnregisterSprite("unregister");			
			itemContainer[id].registerEntityModifier(new ScaleModifier(0.4f, 0, 1,EaseBackOut.getInstance()));
		}
		
		else if(currentBtnName.substring(1, 2).equals("d"))
		{
			int id;
			
			if(currentBtnName.substring(1, 2).equals("d"))
				id = Integer.parseInt(currentBtnName.substring(0, 1));
			else id = Integer.parseInt(currentBtnName.substring(0, 2));
		
			// Picking a dress closes every panel, restores the icons and shows frame id on
			// dressOnScene. Position and size are set per id to fit each frame; id 0 falls to the
			// last branch, which matches the geometry from creation.
			registerUnregisterSprite("register");
			
			for (int i = 0; i < itemContainer.length; i++)
				itemContainer[i].setScale(0);
			
			dressOnScene.animate( new long[]{1},new int[]{id});
			
			if(id == 1)
			{
				dressOnScene.setPosition( activity.getSize("w", 32),  activity.getSize("h", 62.5f));			
				dressOnScene.setSize( activity.getSize("w", 52),  activity.getSize("h", 40));
			}
			else if(id == 2)
			{
				dressOnScene.setPosition( activity.getSize("w", 32),  activity.getSize("h", 63));			
				dressOnScene.setSize( activity.getSize("w", 52),  activity.getSize("h", 37));
			}
			else if(id == 3)
			{
				dressOnScene.setPosition( activity.getSize("w", 32),  activity.getSize("h", 63.3f));			
				dressOnScene.setSize( activity.getSize("w", 51.5f),  activity.getSize("h", 37));
			}
			else if(id == 4)
			{
				dressOnScene.setPosition( activity.getSize("w", 31.7f),  activity.getSize("h", 63.15f));			
				dressOnScene.setSize( activity.getSize("w", 55),  activity.getSize("h", 37));
			}
			else if(id == 5)
			{
				dressOnScene.setPosition( activity.getSize("w", 33.2f),  activity.getSize("h", 62.6f));			
				dressOnScene.setSize( activity.getSize("w", 51.5f),  activity.getSize("h", 38));
			}
			else
			{
				dressOnScene.setPosition( activity.getSize("w", 31.5f),  activity.getSize("h", 62.5f));			
				dressOnScene.setSize( activity.getSize("w", 52),  activity.getSize("h", 40));
			}
				
		}
		else if(currentBtnName.substring(1, 2).equals("c"))
		{
			int id;
			
			if(currentBtnName.substring(1, 2).equals("c"))
				id = Integer.parseInt(currentBtnName.substring(0, 1));
			else id = Integer.parseInt(currentBtnName.substring(0, 2));
		
			registerUnregisterSprite("register");
			
			for (int i = 0; i < itemContainer.length; i++)
				itemContainer[i].setScale(0);
			
			// The crown geometry depends on both the princess and the crown. Princesses 0 and 2
			// use the first table and all others the second, as in crownOnScene. An id above 5 in
			// the first table leaves the geometry unchanged.
			if(princesId == 0 || princesId ==2)
				if(id == 0)
				{
					crownOnScene.setPosition(activity.getSize("w", 39),activity.getSize("h", 39)); 
					crownOnScene.setSize( activity.getSize("w", 37),activity.getSize("h", 13));
				}
				else if(id == 1)
				{
					crownOnScene.setPosition(activity.getSize("w", 42),activity.getSize("h", 40)); 
					crownOnScene.setSize( activity.getSize("w", 33.5f),activity.getSize("h", 13));
				}
				else if(id == 2)
				{
					crownOnScene.setPosition(activity.getSize("w", 42),activity.getSize("h", 38)); 
					crownOnScene.setSize( activity.getSize("w", 32),activity.getSize("h", 13));
				}
				else if(id == 3)
				{
					crownOnScene.setPosition(activity.getSize("w", 42),activity.getSize("h", 40)); 
					crownOnScene.setSize( activity.getSize("w", 32),activity.getSize("h", 13));
				}
				else if(id == 4)
				{
					crownOnScene.setPosition(activity.getSize("w", 44),activity.getSize("h", 38)); 
					crownOnScene.setSize( activity.getSize("w", 29),activity.getSize("h", 13));
				}
				else if(id == 5)
				{
					crownOnScene.setPosition(activity.getSize("w", 41),activity.getSize("h", 40)); 
					crownOnScene.setSize( activity.getSize("w", 31.5f),activity.getSize("h", 13));
				}
				else
				{}
			else
				if(id == 0)
				{
					crownOnScene.setPosition(activity.getSize("w", 39),activity.getSize("h", 39)); 
					crownOnScene.setSize( activity.getSize("w", 37),activity.getSize("h", 13));
				}
				else if(id == 1)
				{
					crownOnScene.setPosition(activity.getSize("w", 39.8f),activity.getSize("h", 40)); 
					crownOnScene.setSize( activity.getSize("w", 36),activity.getSize("h", 13));
				}
				else if(id == 2)
				{
					crownOnScene.setPosition(activity.getSize("w", 37.8f),activity.getSize("h", 38)); 
					crownOnScene.setSize( activity.getSize("w", 37.5f),activity.getSize("h", 11));
				}
				else if(id == 3)
				{
					crownOnScene.setPosition(activity.getSize("w", 38),activity.getSize("h", 40)); 
					crownOnScene.setSize( activity.getSize("w", 37.5f),activity.getSize("h", 13));
				}
				else if(id == 4)
				{
					crownOnScene.setPosition(activity.getSize("w", 41.5f),activity.getSize("h", 37.6f)); 
					crownOnScene.setSize( activity.getSize("w", 33),activity.getSize("h", 13));
				}
				else if(id == 5)
				{
					crownOnScene.setPosition(activity.getSize("w", 40),activity.getSize("h", 39)); 
					crownOnScene.setSize( activity.getSize("w", 33.5f),activity.getSize("h", 13));
				}
			
			// Frame id+6 matches the thumbnail of crown id. setVisible(true) makes sure the crown
			// shows once one has been picked.
			crownOnScene.animate( new long[]{1},new int[]{id+6});
			crownOnScene.setVisible(true);
		}
		else if(currentBtnName.substring(1, 2).equals("w"))
		{
			int id;
			
			if(currentBtnName.substring(1, 2).equals("w"))
				id = Integer.parseInt(currentBtnName.substring(0, 1));
			else id = Integer.parseInt(currentBtnName.substring(0, 2));
		
			registerUnregisterSprite("register");
			
			for (int i = 0; i < itemContainer.length; i++)
				itemContainer[i].setScale(0);
			
			// Wall thumbnails and the background share bgRegion frames, so the picked id is
			// applied to the background directly.
			bg.animate( new long[]{1},new int[]{id});
		}
	}

	@Override
	public void stopDesireFunction(String value)
	{}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite obj, String value)
	{}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite obj, String value)
	{}
}
