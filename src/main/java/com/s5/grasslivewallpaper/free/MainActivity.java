/*
 * An Android live wallpaper built on libGDX, drawing a background image with three flapping birds,
 * four rabbits and a deer taken from a texture atlas. The service sets up the GL backend and hands
 * all work to the nested listener. create() loads textures and builds the animations, and resize()
 * reads the user's preferences to pick the background, bird speed, bird range and swipe step, then
 * lays out every creature as a fraction of the screen. Each render() draws the enabled creatures
 * and then calls updateanimation() to advance the frame timers and the bird position. In portrait,
 * touchDown stores a start x that touchDragged compares against to pan the camera sideways; the
 * listener's fields are the state shared by all of these.
 */
package com.s5.grasslivewallpaper.free;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.MotionEvent;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Live wallpaper service whose real work is in onCreateApplication, which builds the backend
 * configuration and the scene listener and binds them together.
 */
public class MainActivity extends AndroidLiveWallpaperService  implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onCreateApplication () {

        // The superclass setup runs first, so the service is ready before initialize is called
        // below.
        super.onCreateApplication();
        // Backend configuration; each flag set below changes what the libGDX Android backend
        // provides to the listener.
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Requests an OpenGL ES 2.0 context; render clears the screen through the GL20 interface.
        config.useGL20 = true;
        // Without this flag, wallpaper touches never reach the libGDX input processor, so
        // touchDown and touchDragged would not fire and the background could not be panned.
        config.getTouchEventsForLiveWallpaper = true;
        // No sensor input is read anywhere in the scene, so the compass, wakelock and
        // accelerometer are all switched off.
        config.useCompass = false;
        config.useWakelock = false;
        config.useAccelerometer= false;

        /**
         * CREATE A NEW LIVEWALLPAPERLISTENER
         */

        ApplicationListener listener = new MyLiveWallpaperListener();

        // Binds the listener to the backend; from then on the backend calls create, resize,
        // render, pause, resume and dispose on it.
        initialize(listener, config);

    }



    /**
     * Holds the whole scene: textures, the camera, animations, creature layout and the timers that
     * drive them. It receives both the libGDX lifecycle calls and the wallpaper callbacks for
     * offsets and preview state.
     */
    public static class MyLiveWallpaperListener implements AndroidWallpaperListener,ApplicationListener {


        /**
         * VARIABLES
         */
        // Images
        private TextureAtlas textureAtlas;
        /**
         * Current background texture; resize disposes it and loads a replacement, and dispose
         * releases whichever one is current.
         */
        private Texture textback;
        /**
         * Top-left 1280 by 800 pixel region of the background texture, wrapped in spriteback.
         */
        TextureRegion regionback;
        /**
         * Background sprite, centred on the world origin; create and resize set its bounds, and
         * touchDragged pans across it by moving the camera.
         */
        private Sprite spriteback;
        //camera
        private OrthographicCamera camera;
        /**
         * One batch draws the background and every creature between begin and end in render.
         */
        private SpriteBatch batch;
        /**
         * Preferences store named "settings"; resize reads the choice values from it, while render
         * and updateanimation read the per-creature on/off flags on every frame.
         */
        private Preferences prefs;
        /**
         * ANIMATIONS
         */

        private Animation bird;
        /**
         * bird, bird1 and bird2 loop 12 frames at 0.05 s, the rabbits 10 frames at 0.1 s and the
         * deer 6 frames at 0.1 s.
         */
        private Animation bird1;
        private Animation bird2;
        private Animation rabbit1;
        private Animation rabbit2;
        private Animation rabbit3;
        private Animation rabbit4;
        private Animation deerear;



        /**
         * True when the screen was wider than tall at the last create or resize; touchDragged pans
         * only when this is false.
         */
        boolean landscape = false;
        /**
         * Set in create from the width and density table and used there to pick taboffset.
         */
        boolean  landscapealter;

        int rot=15;

        /**
         * Seconds accumulated from frame deltas; it is passed as the state time to every
         * getKeyFrame call with looping on, so all animations share one clock.
         */
        private float elapsedTime = 0;
        int touchparticleno=2;
        int particleno;
        int delay;
        boolean touchres;

        boolean deer;
        boolean birdse;
        boolean rabbit1e;
        boolean rabbir2e;
        boolean rabbit3e;
        boolean rabbit4e;

        /**
         * Frame arrays handed to the Animation constructors in create; updateanimation later
         * writes new atlas regions into these same arrays.
         */
        TextureRegion[] deerearTR = new TextureRegion[6];
        TextureRegion[] rabbit1TR = new TextureRegion[10];
        TextureRegion[] rabbit2TR = new TextureRegion[10];
        TextureRegion[] rabbit3TR = new TextureRegion[10];
        TextureRegion[] rabbit4TR = new TextureRegion[10];
        TextureRegion[] birdTR = new TextureRegion[12];
        TextureRegion[] bird1TR = new TextureRegion[12];
        TextureRegion[] bird2TR = new TextureRegion[12];





        /**
         * Deer state: deerrandom is the choice drawn each frame, deersw opens the gate for
         * choosing a new frame set, and deertime counts frames down until the gate opens again.
         */
        int deerrandom = 1;
        boolean deersw=true;
        int deertime = 50;

        /**
         * Each rabbit has a phase 1 to 4 (the random field), a gate (sw) and a frame countdown
         * (time). Rabbits 2, 3 and 4 start in phases 3, 2 and 4, so the four rabbits are out of
         * step with each other.
         */
        int rabbit1random = 1;
        boolean rabbit1sw=true;
        int rabbit1time = 50;

        int rabbit2random = 3;
        boolean rabbit2sw=true;
        int rabbit2time = 50;

        int rabbit3random = 2;
        boolean rabbit3sw=true;
        int rabbit3time = 50;

        int rabbit4random = 4;
        boolean rabbit4sw=true;
        int rabbit4time = 50;

        /**
         * Bird flight direction: true moves birdx left each frame and pairs with a negative
         * birdwidth, so the birds are drawn mirrored to face their direction of travel.
         */
        boolean birdsw;
        /**
         * Size of each bird in world units; a negative width draws the region mirrored, extending
         * leftward from x.
         */
        int birdwidth=50;
        int birdhight=50;
         /**
          * Position shared by all three birds; the second and third are drawn at fixed offsets to
          * the right of birdx.
          */
         float birdx=200;
         float birdy=250;



        int bird1width=50;
        int bird1hight=50;

        float bird1add=20;


        int bird2width=50;
        int bird2hight=50;
        float bird2add=20;
        /**
         * World units added to or subtracted from birdx on each frame; resize sets 1, 3 or 5 from
         * the speed preference.
         */
        float birdspeed=1;



        /**
         * Default creature rectangles, in world units relative to the screen centre, used until
         * resize overwrites them. A negative width, as for rabbits 1 and 2, flips the sprite
         * horizontally.
         */
        int rabbit1x = -300;
        int rabbit1y = -100;
        int rabbit1width = -100;
        int rabbit1height = 100;


        int rabbit2x = 450;
        int rabbit2y = -150;
        int rabbit2width = -100;
        int rabbit2height = 100;


        int rabbit3x = 250;
        int rabbit3y = -300;
        int rabbit3width = 150;
        int rabbit3height = 150;


        int rabbit4x = -50;
        int rabbit4y = -200;
        int rabbit4width = 100;
        int rabbit4height = 100;


        int deerx = -250;
        int deery = -200;
        int deerwidth = 150;
        int deerheight = 250;

        /**
         * Birds get a new height each time they turn: birdy = grassheight + skyramdom * a random
         * value in [0, 1). Both are set per background in resize.
         */
        float grassheight = 200;
        float skyramdom = 100;

        /**
         * Camera step per drag event, recomputed in resize as an integer share of the screen
         * width.
         */
        int swipespeed=5;
        /**
         * Horizontal distance from the centre at which the birds turn around; resize sets it to a
         * multiple of the screen width.
         */
        int birdtime=0;
        int animationspeed=1;
        /**
         * Home-screen page offsets are ignored; horizontal panning comes from touch drags in
         * MyInputProcessor.
         */
        @Override
        public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                                 int xPixelOffset, int yPixelOffset) {};


        /**
         * Set by the backend through previewStateChange.
         */
        public boolean preview;

        /**
         * x coordinate of the most recent touchDown, which touchDragged uses as its reference for
         * the drag direction.
         */
        int startx;
        /**
         * 48 or 0, chosen in create from landscapealter.
         */
        int taboffset;
        /**
         * Cached screen size in pixels, refreshed in resize and at the start of each drag.
         */
        float w, h;
        /**
         * Density scale factor reported by libGDX, where 1.0 is the 160 dpi baseline; create
         * compares it against thresholds per screen width.
         */
        float dpi;
        @Override
        public void previewStateChange(boolean isPreview) {
            // Stores the preview flag that the backend reports.
            preview = isPreview;
        }
        /**
         * CREATE
         */

        float screenwidth, screenheight;
        /**
         * Runs once when the GL context exists, and sets up state in the order the other methods
         * need: preferences, screen size, batch and input processor, then textures, camera and
         * animations. resize later replaces the background and rebuilds the camera, so this setup
         * is the starting scene.
         */
        @Override
        public void create () {

            // Must be loaded before the first resize or render, since both read it right away.
            prefs = Gdx.app.getPreferences("settings");
            dpi = Gdx.graphics.getDensity();
            w = Gdx.graphics.getWidth();
            h = Gdx.graphics.getHeight();
            screenwidth=w;
            screenheight=h;
            //Create a new SpriteBatch
            batch = new SpriteBatch();
            // The processor is an inner instance, so its callbacks read and move this listener's
            // camera and fields directly.
            Gdx.input.setInputProcessor(new MyInputProcessor());


            // Float widths are matched exactly against a fixed list; a width that is not listed,
            // or one at or above its branch's density limit, ends up false. For example, width
            // 1280 at density 1.5 passes the first branch (1.5 < 1.6) and gives true, while at 2.0
            // no branch matches and it gives false.
            if((screenwidth == 800.0f || screenwidth == 1280.0f) && dpi < 1.6){
                landscapealter = true;
            }  else if ((screenwidth == 600.0f || screenwidth == 1024.f) && dpi< 1.25){
                landscapealter = true;
            } else if((screenwidth == 768.0f || screenwidth == 1024.f) && dpi< 1.25){
                landscapealter = true;
            } else if ((screenwidth == 1600.0f || screenwidth == 2560.f) && dpi < 1.96){
                landscapealter = true;
            } else if ((screenwidth == 1200.0f || screenwidth == 1920.f) && dpi < 2.18){
                landscapealter = true;
            }else if ((screenwidth == 1080.0f || screenwidth == 1920.f) && dpi < 1.375 ){
                landscapealter = true;
            }else if ((screenwidth == 480.0f || screenwidth == 800.f) && dpi < 0.93 ){
                landscapealter = true;
            } else{
                landscapealter = false;
            }

            // The layout code in this listener does not read taboffset again.
            if(landscapealter)
            {
                taboffset=48;
            }else{
                taboffset=0;
            }


            // LOADING THE BACKGROUND
            textback = new Texture(Gdx.files.internal("data/background3.jpg"));
            // Linear filtering smooths the image, because the sprite stretches it well beyond its
            // 1280 by 800 source size.
            textback.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            // Uses the top-left 1280 by 800 pixels of the texture as the background image.
            regionback = new TextureRegion(textback, 0, 0,1280, 800);

            spriteback = new Sprite(regionback);


            // Landscape: the camera is given the height as its viewport width and the width as its
            // viewport height. On a 1280 by 720 screen the camera is 720 by 1280, and the sprite
            // is 768 (0.6 × 1280) by 1440 (2 × 720).
            if (w > h) {

                // The new camera's position is the origin, so world (0, 0) is drawn at the centre
                // of the screen.
                camera = new OrthographicCamera(h, w);

                spriteback.setBounds(0, 0, Gdx.graphics.getWidth() * 0.6f, Gdx.graphics.getHeight() * 2);
                spriteback.setOrigin(spriteback.getWidth() / 2, spriteback.getHeight() / 2);
                // Centring the sprite on its own size puts its middle at the world origin, which
                // is the camera centre.
                spriteback.setPosition(-spriteback.getWidth() / 2,
                        -spriteback.getHeight() / 2);

                landscape = true;
            }

            else if (w < h) {

                // Portrait: the viewport matches the screen in pixels, so one world unit is one
                // pixel.
                camera = new OrthographicCamera(w, h);

                // Twice as wide as the screen, so the view shows half the image and can pan. At
                // 720 by 1280 the sprite is 1440 by 1280 and spans x from -720 to 720.
                spriteback.setBounds(0, 0, Gdx.graphics.getWidth() * 2, Gdx.graphics.getHeight());
                spriteback.setOrigin(spriteback.getWidth() / 2, spriteback.getHeight() / 2);
                spriteback.setPosition(-spriteback.getWidth() / 2,
                        -spriteback.getHeight() / 2);

                landscape = false;
            }
            // LOADING THE ATLAS
            textureAtlas = new TextureAtlas(Gdx.files.internal("data/images.atlas"));





            // Frames 1 to 6 and back down to 1 give a smooth wing beat; 12 frames at 0.05 s make a
            // 0.6 s loop.
            birdTR[0] = (textureAtlas.findRegion("bird1"));
            birdTR[1] = (textureAtlas.findRegion("bird2"));
            birdTR[2] = (textureAtlas.findRegion("bird3"));
            birdTR[3] = (textureAtlas.findRegion("bird4"));
            birdTR[4] = (textureAtlas.findRegion("bird5"));
            birdTR[5] = (textureAtlas.findRegion("bird6"));
            birdTR[6] = (textureAtlas.findRegion("bird6"));
            birdTR[7] = (textureAtlas.findRegion("bird5"));
            birdTR[8] = (textureAtlas.findRegion("bird4"));
            birdTR[9] = (textureAtlas.findRegion("bird3"));
            birdTR[10] = (textureAtlas.findRegion("bird2"));
            birdTR[11] = (textureAtlas.findRegion("bird1"));

            bird = new Animation(0.05f, birdTR );
            // The same ping-pong sequence, started at frame 6, so this bird flaps out of phase
            // with the first.
            bird1TR[0] = (textureAtlas.findRegion("bird6"));
            bird1TR[1] = (textureAtlas.findRegion("bird5"));
            bird1TR[2] = (textureAtlas.findRegion("bird4"));
            bird1TR[3] = (textureAtlas.findRegion("bird3"));
            bird1TR[4] = (textureAtlas.findRegion("bird2"));
            bird1TR[5] = (textureAtlas.findRegion("bird1"));
            bird1TR[6] = (textureAtlas.findRegion("bird1"));
            bird1TR[7] = (textureAtlas.findRegion("bird2"));
            bird1TR[8] = (textureAtlas.findRegion("bird3"));
            bird1TR[9] = (textureAtlas.findRegion("bird4"));
            bird1TR[10] = (textureAtlas.findRegion("bird5"));
            bird1TR[11] = (textureAtlas.findRegion("bird6"));

            // The bird1 animation is drawn as the second bird in render.
            bird1 = new Animation(0.05f, bird1TR );

            // Starts mid-sequence at frame 4, which gives the third bird a third phase of the same
            // wing beat.
            bird2TR[0] = (textureAtlas.findRegion("bird4"));
            bird2TR[1] = (textureAtlas.findRegion("bird3"));
            bird2TR[2] = (textureAtlas.findRegion("bird2"));
            bird2TR[3] = (textureAtlas.findRegion("bird1"));

            bird2TR[4] = (textureAtlas.findRegion("bird1"));
            bird2TR[5] = (textureAtlas.findRegion("bird2"));
            bird2TR[6] = (textureAtlas.findRegion("bird3"));
            bird2TR[7] = (textureAtlas.findRegion("bird4"));

            bird2TR[8] = (textureAtlas.findRegion("bird5"));
            bird2TR[9] = (textureAtlas.findRegion("bird6"));
            bird2TR[10] = (textureAtlas.findRegion("bird6"));
            bird2TR[11] = (textureAtlas.findRegion("bird5"));

            bird2 = new Animation(0.05f, bird2TR );


            // Rabbit frames run 1 to 5 and back to 1: 10 frames at 0.1 s, a 1 s loop.
            // updateanimation later rewrites these arrays in phases.
            rabbit1TR[0] = (textureAtlas.findRegion("rabbit1"));
            rabbit1TR[1] = (textureAtlas.findRegion("rabbit2"));
            rabbit1TR[2] = (textureAtlas.findRegion("rabbit3"));
            rabbit1TR[3] = (textureAtlas.findRegion("rabbit4"));
            rabbit1TR[4] = (textureAtlas.findRegion("rabbit5"));
            rabbit1TR[5] = (textureAtlas.findRegion("rabbit5"));
            rabbit1TR[6] = (textureAtlas.findRegion("rabbit4"));
            rabbit1TR[7] = (textureAtlas.findRegion("rabbit3"));
            rabbit1TR[8] = (textureAtlas.findRegion("rabbit2"));
            rabbit1TR[9] = (textureAtlas.findRegion("rabbit1"));

            rabbit1 = new Animation(0.1f, rabbit1TR );

            rabbit2TR[0] = (textureAtlas.findRegion("rabbit1"));
            rabbit2TR[1] = (textureAtlas.findRegion("rabbit2"));
            rabbit2TR[2] = (textureAtlas.findRegion("rabbit3"));
            rabbit2TR[3] = (textureAtlas.findRegion("rabbit4"));
            rabbit2TR[4] = (textureAtlas.findRegion("rabbit5"));
            rabbit2TR[5] = (textureAtlas.findRegion("rabbit5"));
            rabbit2TR[6] = (textureAtlas.findRegion("rabbit4"));
            rabbit2TR[7] = (textureAtlas.findRegion("rabbit3"));
            rabbit2TR[8] = (textureAtlas.findRegion("rabbit2"));
            rabbit2TR[9] = (textureAtlas.findRegion("rabbit1"));

            rabbit2 = new Animation(0.1f, rabbit2TR );

            rabbit3TR[0] = (textureAtlas.findRegion("rabbit1"));
            rabbit3TR[1] = (textureAtlas.findRegion("rabbit2"));
            rabbit3TR[2] = (textureAtlas.findRegion("rabbit3"));
            rabbit3TR[3] = (textureAtlas.findRegion("rabbit4"));
            rabbit3TR[4] = (textureAtlas.findRegion("rabbit5"));
            rabbit3TR[5] = (textureAtlas.findRegion("rabbit5"));
            rabbit3TR[6] = (textureAtlas.findRegion("rabbit4"));
            rabbit3TR[7] = (textureAtlas.findRegion("rabbit3"));
            rabbit3TR[8] = (textureAtlas.findRegion("rabbit2"));
            rabbit3TR[9] = (textureAtlas.findRegion("rabbit1"));

            rabbit3 = new Animation(0.1f, rabbit3TR );

            rabbit4TR[0] = (textureAtlas.findRegion("rabbit1"));
            rabbit4TR[1] = (textureAtlas.findRegion("rabbit2"));
            rabbit4TR[2] = (textureAtlas.findRegion("rabbit3"));
            rabbit4TR[3] = (textureAtlas.findRegion("rabbit4"));
            rabbit4TR[4] = (textureAtlas.findRegion("rabbit5"));
            rabbit4TR[5] = (textureAtlas.findRegion("rabbit5"));
            rabbit4TR[6] = (textureAtlas.findRegion("rabbit4"));
            rabbit4TR[7] = (textureAtlas.findRegion("rabbit3"));
            rabbit4TR[8] = (textureAtlas.findRegion("rabbit2"));
            rabbit4TR[9] = (textureAtlas.findRegion("rabbit1"));
            rabbit4 = new Animation(0.1f, rabbit4TR );
            // Deer sequence 1, 2, 3, 3, 2, 1: 6 frames at 0.1 s, a 0.6 s loop. updateanimation
            // later swaps in other sequences.
            deerearTR[0] = (textureAtlas.findRegion("deer1"));
            deerearTR[1] = (textureAtlas.findRegion("deer2"));
            deerearTR[2] = (textureAtlas.findRegion("deer3"));
            deerearTR[3] = (textureAtlas.findRegion("deer3"));
            deerearTR[4] = (textureAtlas.findRegion("deer2"));
            deerearTR[5] = (textureAtlas.findRegion("deer1"));
            deerear = new Animation(0.1f, deerearTR );




        }



        /**
         * RESIZE
         */
        @Override
        public void resize (int width, int height) {

            // Maps the stored setting to a bird step: 1 → 1, 2 → 3, 3 → 5. A stored string that is
            // not an integer makes Integer.valueOf throw NumberFormatException; any other integer
            // leaves birdspeed as it was.
            switch(Integer.valueOf(prefs.getString("speedofbirds", "1"))) {

                case 1:
                    birdspeed=1;
                    break;

                case 2:
                    birdspeed=3;
                    break;

                case 3:
                    birdspeed=5;
                    break;}


            // The turn-around distance as a multiple of the screen width. For width 720: 1 → 864,
            // 2 → 1080 and 3 → 1440, so a full crossing at speed 1 takes twice that many frames.
            switch(Integer.valueOf(prefs.getString("timeofbirds", "1"))) {

                case 1:
                    birdtime=(int) (1.2*Gdx.graphics.getWidth());
                    break;

                case 2:
                    birdtime=(int) (1.5*Gdx.graphics.getWidth());
                    break;

                case 3:
                    birdtime=2*Gdx.graphics.getWidth();
                    break;


            }

            // Integer division of the new width. At 720: 1 → 3, 2 → 7 (720/96 = 7.5, truncated)
            // and 3 → 15 units per drag event. Widths under 200 with setting 1 give 0, so the
            // camera would not move.
            switch(Integer.valueOf(prefs.getString("swipespeeds", "2"))) {

                case 1:
                    swipespeed=width/200;
                    break;

                case 2:
                    swipespeed=width/96;
                    break;

                case 3:
                    swipespeed=width/48;
                    break;

            }

            // Refreshed before the layout so that every fraction below uses the current screen
            // size.
            w = Gdx.graphics.getWidth();
            h = Gdx.graphics.getHeight();

            // Each background reloads its texture and replaces the sprite, and all three rebuild
            // the animal layout as fractions of the screen.
            switch(Integer.valueOf(prefs.getString("background", "3"))) {

                // A background value outside 1 to 3 matches no case, so the loaded texture and the
                // previous layout stay as they are.
                case 1:

                    // The old texture is freed before it is replaced; this happens on every
                    // resize, even when the chosen background is the same.
                    textback.dispose();
                    // LOADING THE BACKGROUND
                    textback = new Texture(Gdx.files.internal("data/background1.jpg"));
                    textback.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    regionback = new TextureRegion(textback, 0, 0,1280, 800);

                    // A fresh sprite has default bounds; the orientation block at the end of
                    // resize sets them again, so it must stay after this switch.
                    spriteback = new Sprite(regionback);
                    // Portrait layout for background 1. With w = 720 and h = 1280: rabbit1x =
                    // (int) -(720/1.11) = -648, rabbit1y = (int) -(640/1.48) = -432, rabbit1width
                    // = (int) -(720/9.6) = -75 and rabbit1height = 640/8 = 80.
                    if (height > width) {

                        rabbit1x = (int) -(w/1.11);
                        rabbit1y = (int) -(h/2/1.48);
                        rabbit1width = (int) -(w/9.6);
                        rabbit1height = (int) (h/2/8);


                        rabbit2x = (int) (w/1.066);
                        rabbit2y = (int) -(h/2/1.6);
                        rabbit2width = (int) -(w/12);
                        rabbit2height = (int) (h/2/10);


                        rabbit3x = (int) (w/2.4);
                        rabbit3y = (int) -(h/2/1.33);
                        rabbit3width = (int) (w/4.8);
                        rabbit3height = (int) (h/2/4);


                        rabbit4x = -(int) (w/9.6);
                        rabbit4y =  -(int) (h/2/1.33);
                        rabbit4width =  (int) (w/6.85);
                        rabbit4height =  (int) (h/2/5.71);


                        deerx = -(int) (w/1.92);
                        deery = -(int) (h/2.28);
                        deerwidth =  (int) (w/3.84);
                        deerheight =  (int) (h/3.8);

                        // Birds fly from y = 0 up to just under h/2, which is 640 at a height of
                        // 1280.
                        grassheight = 0;
                        skyramdom = h/2;
                        // The width sign follows the current direction, so a resize in mid-flight
                        // keeps the mirroring consistent with the sign that updateanimation sets
                        // when the birds turn.
                        if(!birdsw){
                            birdwidth = (int) (w/9.6f);
                            birdhight = (int) (h/16);
                        }else{
                            birdwidth = -(int) (w/9.6f);
                            birdhight = (int) (h/16);
                        }
                    }



                    else if (width > height) {

                        Log.w(w + " landwidth", h + " landheight");
                        Log.w(width + " landwidthre", height + " landheightre");
                        // Landscape layout for background 1, measured against the swapped camera.
                        // With w = 1280 and h = 720: rabbit1x = (int) (1280/6.8) = 188 and
                        // rabbit1y = -(int) (720/1.22) = -590.
                        rabbit1x = (int) (w/6.8);
                        rabbit1y = -(int) (h/1.22);
                        rabbit1width = -(int) (w/27.75);
                        rabbit1height = (int) (h/6.9);


                        rabbit2x = -(int) (w/20.48);
                        rabbit2y = -(int) (h/1.22);
                        rabbit2width = -(int) (w/29.75);
                        rabbit2height = (int) (h/6.9);


                        rabbit3x =  0;
                        rabbit3y = -(int) (h/1.57);
                        rabbit3width =  (int) (w/40);
                        rabbit3height =  (int) (h/11.04);


                        rabbit4x = -(int) (w/4.096);
                        rabbit4y = -(int) (h/1.38);
                        rabbit4width = (int) (w/30.48);
                        rabbit4height = (int) (h/7.88);


                        deerx = -(int) (w/5.12);
                        deery = -(int) (h/1.15);
                        deerwidth =  (int) (w/14.62);
                        deerheight =  (int) (h/1.76);

                        // Birds start at y = 0 and range up to h/1.38, which is 521 at a height of
                        // 720.
                        grassheight =  0;
                        skyramdom = (int) (h/1.38);

                        // Landscape birds are smaller: at 1280 by 720 they are 25 by 65 units,
                        // with the sign following the direction as in portrait.
                        if(!birdsw){
                            birdwidth = (int) (w/51.2);
                            birdhight = (int) (h/11.04);
                        }else{
                            birdwidth = -(int) (w/51.2);
                            birdhight = (int) (h/11.04);
                        }



                    }
                    break;






                // Backgrounds 2 and 3 share the same layout numbers and differ only in the image
                // file loaded.
                case 2:

                    textback.dispose();
                    // LOADING THE BACKGROUND
                    textback = new Texture(Gdx.files.internal("data/background2.jpg"));
                    textback.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    regionback = new TextureRegion(textback, 0, 0,1280, 800);

                    spriteback = new Sprite(regionback);

                    // Portrait layout for backgrounds 2 and 3. With w = 720 and h = 1280: rabbit1x
                    // = -(int) (720/1.6) = -450, rabbit1y = -(int) (1280/2/4) = -160 and
                    // rabbit1width = -150.
                    if (height > width) {

                        rabbit1x = -(int) (w/1.6);
                        rabbit1y = -(int) (h/2/4);
                        rabbit1width = -(int) (w/4.8);
                        rabbit1height = (int) (h/2/4);



                        rabbit2x = (int) (w/1.06);
                        rabbit2y = -(int) (h/2/2.66);
                        rabbit2width = -(int) (w/4.8);
                        rabbit2height = (int) (h/2/4);


                        rabbit3x = (int) (w/1.92);
                        rabbit3y = -(int) (h/2/1.33);
                        rabbit3width = (int) (w/3.2);
                        rabbit3height = (int) (h/2/2.66);


                        rabbit4x = -(int) (w/9.6);
                        rabbit4y =  -(int) (h/2/2.0);
                        rabbit4width =  (int) (w/5.0);
                        rabbit4height =  (int) (h/2/4);


                        deerx = -(int) (w/1.92);
                        deery = -(int) (h/2/2.0);
                        deerwidth =  (int) (w/3.2);
                        deerheight =  (int) (h/2/1.6);

                        // Birds stay in a band from h/4 to h/4 + h/8, which is 320 to 480 at a
                        // height of 1280.
                        grassheight = h/4;
                        skyramdom = h/8;
                        if(!birdsw){
                            birdwidth = (int) (w/9.6f);
                            birdhight = (int) (h/16);
                        }else{
                            birdwidth = -(int) (w/9.6f);
                            birdhight = (int) (h/16);
                        }
                    }



                    else if (width > height) {



                        // Landscape layout for backgrounds 2 and 3. At 1280 by 720, rabbit1x =
                        // (int) (1280/5.12) = 250 and rabbit1y = -(int) (720/5.52) = -130.
                        rabbit1x = (int) (w/5.12);
                        rabbit1y = -(int) (h/5.52);
                        rabbit1width = -(int) (w/30.48);
                        rabbit1height = (int) (h/6.9);


                        rabbit2x = (int) (w/10.24);
                        rabbit2y = -(int) (h/1.22);
                        rabbit2width = -(int) (w/24.62);
                        rabbit2height = (int) (h/4.6);


                        rabbit3x =  -(int) (w/20.48);
                        rabbit3y = -(int) (h/5.52);
                        rabbit3width =  (int) (w/28.48);
                        rabbit3height =  (int) (h/6.13);


                        rabbit4x = -(int) (w/5.12);
                        rabbit4y = -(int) (h/2.208);
                        rabbit4width = -(int) (w/30.06);
                        rabbit4height = (int) (h/5.52);


                        deerx = -(int) (w/6.12);
                        deery = -(int) (h/1.84);
                        deerwidth =  (int) (w/13.65);
                        deerheight =  (int) (h/1.2);

                        // Birds fly from h/5.52 to h/5.52 + h/1.38, which is 130 to 651 at a
                        // height of 720.
                        grassheight =  (int) (h/5.52);
                        skyramdom = (int) (h/1.38);

                        if(!birdsw){
                            birdwidth = (int) (w/51.2);
                            birdhight = (int) (h/11.04);
                        }else{
                            birdwidth = -(int) (w/51.2);
                            birdhight = (int) (h/11.04);
                        }
                    }
                    break;






                // Background 3 is the image create already loaded, so the default choice reloads
                // the same file.
                case 3:

                    textback.dispose();
                    // LOADING THE BACKGROUND
                    textback = new Texture(Gdx.files.internal("data/background3.jpg"));
                    textback.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    regionback = new TextureRegion(textback, 0, 0,1280, 800);

                    spriteback = new Sprite(regionback);

                    // Same portrait numbers as background 2.
                    if (height > width) {

                        rabbit1x = -(int) (w/1.6);
                        rabbit1y = -(int) (h/2/4);
                        rabbit1width = -(int) (w/4.8);
                        rabbit1height = (int) (h/2/4);



                        rabbit2x = (int) (w/1.06);
                        rabbit2y = -(int) (h/2/2.66);
                        rabbit2width = -(int) (w/4.8);
                        rabbit2height = (int) (h/2/4);


                        rabbit3x = (int) (w/1.92);
                        rabbit3y = -(int) (h/2/1.33);
                        rabbit3width = (int) (w/3.2);
                        rabbit3height = (int) (h/2/2.66);


                        rabbit4x = -(int) (w/9.6);
                        rabbit4y =  -(int) (h/2/2.0);
                        rabbit4width =  (int) (w/5.0);
                        rabbit4height =  (int) (h/2/4);


                        deerx = -(int) (w/1.92);
                        deery = -(int) (h/2/2.0);
                        deerwidth =  (int) (w/3.2);
                        deerheight =  (int) (h/2/1.6);

                        grassheight = h/4;
                        skyramdom = h/8;
                        if(!birdsw){
                            birdwidth = (int) (w/9.6f);
                            birdhight = (int) (h/16);
                        }else{
                            birdwidth = -(int) (w/9.6f);
                            birdhight = (int) (h/16);
                        }
                    }



                    else if (width > height) {



                        rabbit1x = (int) (w/5.12);
                        rabbit1y = -(int) (h/5.52);
                        rabbit1width = -(int) (w/30.48);
                        rabbit1height = (int) (h/6.9);


                        rabbit2x = (int) (w/10.24);
                        rabbit2y = -(int) (h/1.22);
                        rabbit2width = -(int) (w/24.62);
                        rabbit2height = (int) (h/4.6);


                        rabbit3x =  -(int) (w/20.48);
                        rabbit3y = -(int) (h/5.52);
                        rabbit3width =  (int) (w/28.48);
                        rabbit3height =  (int) (h/6.13);


                        rabbit4x = -(int) (w/5.12);
                        rabbit4y = -(int) (h/2.208);
                        rabbit4width = -(int) (w/30.06);
                        rabbit4height = (int) (h/5.52);


                        deerx = -(int) (w/6.12);
                        deery = -(int) (h/1.84);
                        deerwidth =  (int) (w/13.65);
                        deerheight =  (int) (h/1.2);

                        grassheight =  (int) (h/5.52);
                        skyramdom = (int) (h/1.38);

                        if(!birdsw){
                            birdwidth = (int) (w/51.2);
                            birdhight = (int) (h/11.04);
                        }else{
                            birdwidth = -(int) (w/51.2);
                            birdhight = (int) (h/11.04);
                        }
                    }
                    break;



            }





            // A new camera is built on every resize, which drops any pan from earlier drags. In
            // landscape the position is also set to 0 explicitly.
            if (width > height) {

                camera = new OrthographicCamera(h, w);

                // Same sizing as in create: in landscape the sprite is 0.6 of the width wide and
                // twice the height tall, then centred on the origin.
                spriteback.setBounds(0, 0, Gdx.graphics.getWidth() * 0.6f, Gdx.graphics.getHeight() * 2);
                spriteback.setOrigin(spriteback.getWidth() / 2, spriteback.getHeight() / 2);
                spriteback.setPosition(-spriteback.getWidth() / 2,
                        -spriteback.getHeight() / 2);

                w = Gdx.graphics.getWidth();
                h = Gdx.graphics.getHeight();

                landscape = true;

                camera.position.x=0;
            }

            else if (width < height) {

                // Portrait camera with a viewport equal to the screen size. A newly built camera
                // is centred at x = 0, so the pan starts from the middle of the background.
                camera = new OrthographicCamera(w, h);

                w = Gdx.graphics.getWidth();
                h = Gdx.graphics.getHeight();


                // Twice the screen width, centred, so the touchDragged clamp of ±w/2 keeps the
                // view inside the image.
                spriteback.setBounds(0, 0, Gdx.graphics.getWidth() * 2, Gdx.graphics.getHeight());
                spriteback.setOrigin(spriteback.getWidth() / 2, spriteback.getHeight() / 2);
                spriteback.setPosition(-spriteback.getWidth() / 2,
                        -spriteback.getHeight() / 2);

                landscape = false;
            }


        }

        /**
         * RENDER
         */
        @Override
        public void render () {
            // The buffer is cleared to transparent black before anything is drawn.
            Gdx.gl.glClearColor(0, 0, 0, 0);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            // Updated on every frame because touchDragged moves the camera between frames, and the
            // batch needs the new combined matrix.
            camera.update();
            batch.setProjectionMatrix(camera.combined);
            batch.begin();
            // The background is drawn first so that every creature appears on top of it.
            spriteback.draw(batch);
            // The clock advances before the key frames are picked, so every animation on this
            // frame uses the same time.
            elapsedTime += Gdx.graphics.getDeltaTime();
            // Each creature is drawn only when its preference flag is on; missing flags count as
            // on.
            if(prefs.getBoolean("bird1", true) == true) {
                batch.draw(bird.getKeyFrame(elapsedTime, true), birdx, birdy, birdwidth, birdhight);
            }
            if(prefs.getBoolean("bird2", true) == true) {
                // The second and third birds sit w/9.6 and w/4.8 to the right of the first. At a
                // width of 720 that is 75 and 150 units, and all three share birdy and size.
                batch.draw(bird1.getKeyFrame(elapsedTime, true), (float) (birdx + w / 9.6), birdy, birdwidth, birdhight);
            }
            if(prefs.getBoolean("bird3", true) == true) {
                batch.draw(bird2.getKeyFrame(elapsedTime, true), (float) (birdx + w / 4.8), birdy, birdwidth, birdhight);

            }

            if(prefs.getBoolean("rabbit1", true) == true) {
                batch.draw(rabbit1.getKeyFrame(elapsedTime, true), rabbit1x, rabbit1y, rabbit1width, rabbit1height);
            }
            if(prefs.getBoolean("rabbit2", true) == true) {
                batch.draw(rabbit2.getKeyFrame(elapsedTime, true), rabbit2x, rabbit2y, rabbit2width, rabbit2height);
            }
            if(prefs.getBoolean("rabbit3", true) == true) {
                batch.draw(rabbit3.getKeyFrame(elapsedTime, true), rabbit3x, rabbit3y, rabbit3width, rabbit3height);
            }
            if(prefs.getBoolean("rabbit4", true) == true) {
                batch.draw(rabbit4.getKeyFrame(elapsedTime, true), rabbit4x, rabbit4y, rabbit4width, rabbit4height);
            }
            if(prefs.getBoolean("deer", true) == true) {
                batch.draw(deerear.getKeyFrame(elapsedTime, true), deerx, deery, deerwidth, deerheight);
            }
            // Runs after the creatures are drawn, so changes to timers, frames and the bird
            // position appear on the next frame. It draws nothing itself.
            updateanimation();
            batch.end();
        }

        /**
         * METHOD FOR UPDATING THE ANIMATION FRAMES AND THE BIRD POSITION
         */

        public void updateanimation(){

            // The deer counter drops by one per frame. Once it reaches 0 or less the gate opens
            // and a new frame set is written, then the gate closes and the counter restarts at
            // 100. Because deersw starts true, this happens on the first frame.
            if(prefs.getBoolean("deer", true) == true) {
                deertime=deertime-1;
                if(deertime <= 0) {
                    deersw = true;
                }
                // A value from 0 to 5 is drawn on every frame but used only while the gate is
                // open. Choice 1 writes the ear sequence, 2 writes the eye sequence, and 0, 3, 4
                // and 5 all hold frame deer1, so the deer stays still four times out of six.
                deerrandom = (int) (6 * Math.random());
                if (deersw == true) {

                    switch (deerrandom) {

                        case 1:
                            deerearTR[0] = textureAtlas.findRegion("deer1");
                            deerearTR[1] = textureAtlas.findRegion("deer2");
                            deerearTR[2] = textureAtlas.findRegion("deer3");
                            deerearTR[3] = textureAtlas.findRegion("deer3");
                            deerearTR[4] = textureAtlas.findRegion("deer2");
                            deerearTR[5] = textureAtlas.findRegion("deer1");


                            deersw = false;
                            deertime = 100;
                            break;

                        case 2:
                            deerearTR[0] = textureAtlas.findRegion("deer1");
                            deerearTR[1] = textureAtlas.findRegion("deereye1");
                            deerearTR[2] = textureAtlas.findRegion("deereye2");
                            deerearTR[3] = textureAtlas.findRegion("deereye2");
                            deerearTR[4] = textureAtlas.findRegion("deereye1");
                            deerearTR[5] = textureAtlas.findRegion("deer1");


                            deersw = false;
                            deertime = 100;
                            break;

                        case 3:
                            deerearTR[0] = textureAtlas.findRegion("deer1");
                            deerearTR[1] = textureAtlas.findRegion("deer1");
                            deerearTR[2] = textureAtlas.findRegion("deer1");
                            deerearTR[3] = textureAtlas.findRegion("deer1");
                            deerearTR[4] = textureAtlas.findRegion("deer1");
                            deerearTR[5] = textureAtlas.findRegion("deer1");


                            deersw = false;
                            deertime = 100;
                            break;

                        case 4:
                            deerearTR[0] = textureAtlas.findRegion("deer1");
                            deerearTR[1] = textureAtlas.findRegion("deer1");
                            deerearTR[2] = textureAtlas.findRegion("deer1");
                            deerearTR[3] = textureAtlas.findRegion("deer1");
                            deerearTR[4] = textureAtlas.findRegion("deer1");
                            deerearTR[5] = textureAtlas.findRegion("deer1");

                            deersw = false;
                            deertime = 100;
                            break;

                        case 5:
                            deerearTR[0] = textureAtlas.findRegion("deer1");
                            deerearTR[1] = textureAtlas.findRegion("deer1");
                            deerearTR[2] = textureAtlas.findRegion("deer1");
                            deerearTR[3] = textureAtlas.findRegion("deer1");
                            deerearTR[4] = textureAtlas.findRegion("deer1");
                            deerearTR[5] = textureAtlas.findRegion("deer1");


                            deersw = false;
                            deertime = 100;
                            break;

                        default:
                            deerearTR[0] = textureAtlas.findRegion("deer1");
                            deerearTR[1] = textureAtlas.findRegion("deer1");
                            deerearTR[2] = textureAtlas.findRegion("deer1");
                            deerearTR[3] = textureAtlas.findRegion("deer1");
                            deerearTR[4] = textureAtlas.findRegion("deer1");
                            deerearTR[5] = textureAtlas.findRegion("deer1");

                            deersw = false;
                            deertime = 100;
                            break;

                    }

                }

            }

            if(prefs.getBoolean("rabbit1", true) == true) {
                rabbit1time=rabbit1time-1;
                // The check is exact equality; it is reached because the counter restarts at 100
                // each time the gate is used and then drops by one per frame. The gate starts
                // open, so the first frame applies the starting phase.
                if(rabbit1time == 0){
                    rabbit1sw = true;
                }


                // Four phases in turn, each held for about 100 frames: 1 rises through frames 1 to
                // 5 and holds 5, 2 holds frame 5, 3 falls from 5 to 1 and holds 1, and 4 holds
                // frame 1. Each phase points the field at the next phase before closing the gate.
                if(rabbit1random == 1){
                    if(rabbit1sw == true){
                        rabbit1TR[0] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[1] = textureAtlas.findRegion("rabbit2");
                        rabbit1TR[2] = textureAtlas.findRegion("rabbit3");
                        rabbit1TR[3] = textureAtlas.findRegion("rabbit4");
                        rabbit1TR[4] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[5] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[6] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[7] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[8] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[9] = textureAtlas.findRegion("rabbit5");
                        rabbit1sw = false;
                        rabbit1random = 2;
                        rabbit1time = 100;
                    }
                }else if (rabbit1random == 2) {
                    if(rabbit1sw == true){
                        rabbit1TR[0] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[1] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[2] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[3] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[4] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[5] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[6] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[7] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[8] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[9] = textureAtlas.findRegion("rabbit5");
                        rabbit1random = 3;
                        rabbit1sw = false;
                        rabbit1time = 100;
                    }
                }else if(rabbit1random == 3){
                    if(rabbit1sw == true){
                        rabbit1TR[0] = textureAtlas.findRegion("rabbit5");
                        rabbit1TR[1] = textureAtlas.findRegion("rabbit4");
                        rabbit1TR[2] = textureAtlas.findRegion("rabbit3");
                        rabbit1TR[3] = textureAtlas.findRegion("rabbit2");
                        rabbit1TR[4] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[5] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[6] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[7] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[8] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[9] = textureAtlas.findRegion("rabbit1");
                        rabbit1random = 4;
                        rabbit1sw = false;
                        rabbit1time = 100;
                    }
                }else if(rabbit1random == 4){
                    if(rabbit1sw == true){
                        rabbit1TR[0] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[1] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[2] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[3] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[4] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[5] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[6] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[7] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[8] = textureAtlas.findRegion("rabbit1");
                        rabbit1TR[9] = textureAtlas.findRegion("rabbit1");
                        rabbit1random = 1;
                        rabbit1sw = false;
                        rabbit1time = 100;
                    }
                }
            }

            // Rabbit 2 runs the same phase machine as rabbit 1 but starts in phase 3.
            if(prefs.getBoolean("rabbit2", true) == true) {
                rabbit2time=rabbit2time-1;
                if(rabbit2time == 0){
                    rabbit2sw = true;
                }


                if(rabbit2random == 1){
                    if(rabbit2sw == true){
                        rabbit2TR[0] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[1] = textureAtlas.findRegion("rabbit2");
                        rabbit2TR[2] = textureAtlas.findRegion("rabbit3");
                        rabbit2TR[3] = textureAtlas.findRegion("rabbit4");
                        rabbit2TR[4] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[5] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[6] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[7] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[8] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[9] = textureAtlas.findRegion("rabbit5");
                        rabbit2sw = false;
                        rabbit2random = 2;
                        rabbit2time = 100;
                    }
                }else if (rabbit2random == 2) {
                    if(rabbit2sw == true){
                        rabbit2TR[0] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[1] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[2] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[3] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[4] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[5] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[6] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[7] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[8] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[9] = textureAtlas.findRegion("rabbit5");
                        rabbit2random = 3;
                        rabbit2sw = false;
                        rabbit2time = 100;
                    }
                }else if(rabbit2random == 3){
                    if(rabbit2sw == true){
                        rabbit2TR[0] = textureAtlas.findRegion("rabbit5");
                        rabbit2TR[1] = textureAtlas.findRegion("rabbit4");
                        rabbit2TR[2] = textureAtlas.findRegion("rabbit3");
                        rabbit2TR[3] = textureAtlas.findRegion("rabbit2");
                        rabbit2TR[4] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[5] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[6] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[7] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[8] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[9] = textureAtlas.findRegion("rabbit1");
                        rabbit2random = 4;
                        rabbit2sw = false;
                        rabbit2time = 100;
                    }
                }else if(rabbit2random == 4){
                    if(rabbit2sw == true){
                        rabbit2TR[0] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[1] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[2] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[3] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[4] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[5] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[6] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[7] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[8] = textureAtlas.findRegion("rabbit1");
                        rabbit2TR[9] = textureAtlas.findRegion("rabbit1");
                        rabbit2random = 1;
                        rabbit2sw = false;
                        rabbit2time = 100;
                    }
                }
            }

            // Rabbit 3 runs the same phase machine but starts in phase 2.
            if(prefs.getBoolean("rabbit3", true) == true) {
                rabbit3time=rabbit3time-1;
                if(rabbit3time == 0){
                    rabbit3sw = true;
                }


                if(rabbit3random == 1){
                    if(rabbit3sw == true){
                        rabbit3TR[0] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[1] = textureAtlas.findRegion("rabbit2");
                        rabbit3TR[2] = textureAtlas.findRegion("rabbit3");
                        rabbit3TR[3] = textureAtlas.findRegion("rabbit4");
                        rabbit3TR[4] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[5] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[6] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[7] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[8] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[9] = textureAtlas.findRegion("rabbit5");
                        rabbit3sw = false;
                        rabbit3random = 2;
                        rabbit3time = 100;
                    }
                }else if (rabbit3random == 2) {
                    if(rabbit3sw == true){
                        rabbit3TR[0] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[1] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[2] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[3] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[4] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[5] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[6] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[7] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[8] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[9] = textureAtlas.findRegion("rabbit5");
                        rabbit3random = 3;
                        rabbit3sw = false;
                        rabbit3time = 100;
                    }
                }else if(rabbit3random == 3){
                    if(rabbit3sw == true){
                        rabbit3TR[0] = textureAtlas.findRegion("rabbit5");
                        rabbit3TR[1] = textureAtlas.findRegion("rabbit4");
                        rabbit3TR[2] = textureAtlas.findRegion("rabbit3");
                        rabbit3TR[3] = textureAtlas.findRegion("rabbit2");
                        rabbit3TR[4] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[5] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[6] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[7] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[8] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[9] = textureAtlas.findRegion("rabbit1");
                        rabbit3random = 4;
                        rabbit3sw = false;
                        rabbit3time = 100;
                    }
                }else if(rabbit3random == 4){
                    if(rabbit3sw == true){
                        rabbit3TR[0] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[1] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[2] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[3] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[4] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[5] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[6] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[7] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[8] = textureAtlas.findRegion("rabbit1");
                        rabbit3TR[9] = textureAtlas.findRegion("rabbit1");
                        rabbit3random = 1;
                        rabbit3sw = false;
                        rabbit3time = 100;
                    }
                }
            }

            // Rabbit 4 runs the same phase machine but starts in phase 4.
            if(prefs.getBoolean("rabbit4", true) == true) {
                rabbit4time=rabbit4time-1;
                if(rabbit4time == 0){
                    rabbit4sw = true;
                }


                if(rabbit4random == 1){
                    if(rabbit4sw == true){
                        rabbit4TR[0] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[1] = textureAtlas.findRegion("rabbit2");
                        rabbit4TR[2] = textureAtlas.findRegion("rabbit3");
                        rabbit4TR[3] = textureAtlas.findRegion("rabbit4");
                        rabbit4TR[4] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[5] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[6] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[7] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[8] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[9] = textureAtlas.findRegion("rabbit5");
                        rabbit4sw = false;
                        rabbit4random = 2;
                        rabbit4time = 100;
                    }
                }else if (rabbit4random == 2) {
                    if(rabbit4sw == true){
                        rabbit4TR[0] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[1] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[2] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[3] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[4] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[5] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[6] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[7] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[8] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[9] = textureAtlas.findRegion("rabbit5");
                        rabbit4random = 3;
                        rabbit4sw = false;
                        rabbit4time = 100;
                    }
                }else if(rabbit4random == 3){
                    if(rabbit4sw == true){
                        rabbit4TR[0] = textureAtlas.findRegion("rabbit5");
                        rabbit4TR[1] = textureAtlas.findRegion("rabbit4");
                        rabbit4TR[2] = textureAtlas.findRegion("rabbit3");
                        rabbit4TR[3] = textureAtlas.findRegion("rabbit2");
                        rabbit4TR[4] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[5] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[6] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[7] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[8] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[9] = textureAtlas.findRegion("rabbit1");
                        rabbit4random = 4;
                        rabbit4sw = false;
                        rabbit4time = 100;
                    }
                }else if(rabbit4random == 4){
                    if(rabbit4sw == true){
                        rabbit4TR[0] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[1] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[2] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[3] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[4] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[5] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[6] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[7] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[8] = textureAtlas.findRegion("rabbit1");
                        rabbit4TR[9] = textureAtlas.findRegion("rabbit1");
                        rabbit4random = 1;
                        rabbit4sw = false;
                        rabbit4time = 100;
                    }
                }
            }
            
              
              
            // The birds move by birdspeed on each frame, to the left while birdsw is true and to
            // the right otherwise.
            if(birdsw == true) {
                birdx = birdx - birdspeed;
            }else{
                birdx = birdx + birdspeed;
            }
            // Past -birdtime the birds turn to fly right: the width becomes positive, so they are
            // drawn unmirrored, and a new height is drawn. In portrait at 720 by 1280 with
            // background 3, the new birdy falls in [320, 480).
            if(birdx < -birdtime){
                birdsw = false;
                // The size is recomputed from the live screen orientation, so a rotation between
                // turns takes effect at the next turn.
                if(Gdx.graphics.getWidth() > Gdx.graphics.getHeight()) {
                    birdwidth = (int) (w / 51.2);
                    birdhight = (int) (h / 11.04);
                }else{
                    birdwidth = (int) (w / 9.6f);
                    birdhight = (int) (h / 16);
                }
                birdy = grassheight + (float) (skyramdom * Math.random());
            }


            // Past +birdtime the birds turn to fly left, with a negative width so the sprite is
            // drawn mirrored. At speed 1 and a birdtime of 864, one leg of 1728 units takes 1728
            // frames.
            if(birdx > birdtime){
                birdsw = true;
                if(Gdx.graphics.getWidth() > Gdx.graphics.getHeight()) {
                    birdwidth = -(int) (w / 51.2);
                    birdhight = (int) (h / 11.04);
                }else{
                    birdwidth = -(int) (w / 9.6f);
                    birdhight = (int) (h / 16);
                }
                birdy = grassheight + (float) (skyramdom * Math.random());
            }


        }
        /**
         * PAUSE
         */
        @Override
        public void pause () {
            // Asks the JVM to run garbage collection while the wallpaper is hidden.
            System.gc();
        }
        /**
         * RESUME
         */
        @Override
        public void resume () {

        }
        /**
         * Releases the batch, the background texture currently loaded and the atlas; the
         * animations' regions point into the atlas, so no animation can be drawn after this.
         */
        @Override
        public void dispose () {
            // The batch is released first, before the textures it drew from.
            batch.dispose();
            textback.dispose();
            textureAtlas.dispose();

        }


        /**
         * A non-static inner class, so it reads and changes the listener's camera, startx,
         * landscape and swipespeed directly. Only touchDown and touchDragged have effects; the
         * other callbacks return false.
         */
        public class MyInputProcessor implements InputProcessor {

            @Override
            public boolean touchDragged (int x, int y, int pointer) {
                // Refreshed on each drag so that the clamp below uses the current screen width.
                w = Gdx.graphics.getWidth();

                if(landscape == false) {

                    // The direction is measured against the touch-down point, not the previous
                    // drag event. A finger held right of where it went down keeps panning by
                    // swipespeed per event until the clamp stops it.
                    // Dragging right moves the camera left, so the background follows the finger.
                    if(x > startx){
                        // The camera center is clamped to ±w/2. The portrait background spans
                        // -w..w and the view is w wide, so the view edges stay on the image; for a
                        // 720 px width the limit is ±360. The check holds after the step, so the
                        // center never passes the limit.
                        if(camera.position.x - swipespeed >= -(w-w/2.0f)){
                            camera.translate(-swipespeed, 0);
                        }
                    }

                    else{
                        // Mirror of the left-hand clamp: a finger at or left of its start moves
                        // the camera right until the centre reaches +w/2.
                        if(camera.position.x + swipespeed <= w-w/2.0f){
                            camera.translate(swipespeed, 0);
                        }
                    }
                }else{
                    // Landscape does not pan; the translation by zero leaves the camera where it
                    // is.
                    camera.translate(0, 0);
                }



                // Reports the drag as handled.
                return true;

            }
            @Override
            public boolean keyDown (int keycode) {
                return false;
            }

            @Override
            public boolean keyUp (int keycode) {
                return false;
            }


            @Override
            public boolean keyTyped (char character) {
                return false;
            }

            @Override
            public boolean touchDown (int screenX, int screenY, int pointer, int button) {

                // Records the reference point for the drag direction. Returning false reports the
                // touch as unhandled.
                startx = screenX;
                return false;
            }

            /**
             * SINGLE TOUCH
             */

            @Override
            public boolean touchUp (int screenX, int screenY, int pointer, int button) {

                return false;
            }

            @Override
            public boolean mouseMoved (int screenX, int screenY) {
                return false;
            }

            @Override
            public boolean scrolled (int amount) {
                return false;
            }

        }


    }

    /**
     * Has no body; the listener reads preferences itself, in resize and on every frame.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences arg0, String arg1) {

    }

    public void onSurfaceChanged( int width, int height ) {

    }

    public void onTouchEvent(MotionEvent event) {

    }

}
