/*
 * Shows a fading message bar inside the current activity's content view, reusing one static
 * instance across calls. makeText builds or reuses the instance, sets its display time and its
 * text, and show fades the container in and posts a delayed fade-out. A new instance is created
 * only when the activity passed differs from the stored static context. The static fields context
 * and messageView are overwritten by each construction, and resetInstance clears them. The showing
 * flag makes show ignore calls while a message is up; it is cleared when the fade-out starts or
 * when cancel runs.
 */
package com.veldedor.ailinli.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldedor.ailinli.R;

 /**
  * One shared instance is kept. Its view is inflated into the current activity's content view and
  * is rebuilt only when the activity changes.
  */
 public class CustomToast {

    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    private static CustomToast instance;
    private final Runnable hideRunnable;
    private ViewGroup rootView;
    private View toastView;
    private LinearLayout container;
    private AlphaAnimation fadeOutAnimation;
    private AlphaAnimation fadeInAnimation;
    private final int fadeDuration = 600;
    /**
     * This starting value is not used through makeText, because every makeText call sets
     * displayDuration before returning the instance.
     */
    private int displayDuration = 2000;
    private boolean showing;
    private Handler handler;
    private static Context context;
    private static TextView  messageView;

    private CustomToast(Activity activity){
        showing = false;
        handler = new Handler();
        // Only starts the fade-out. The container becomes GONE later, in the fade-out listener's
        // onAnimationEnd.
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                container.startAnimation(fadeOutAnimation);
            }
        };
        context = activity;
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);

        // Inflating with rootView as parent attaches the layout to the content view and returns
        // rootView itself, so toastView is the whole content view and later lookups search all of
        // it.
        toastView = activity.getLayoutInflater().inflate(R.layout.toast_layout, rootView);

        container = (LinearLayout) toastView.findViewById(R.id.mbContainer);
        // Starts hidden so the bar appears only when show is called.
        container.setVisibility(View.GONE);
        messageView=(TextView)toastView.findViewById(R.id.mbMessage);
    }

    public static void resetInstance(){
        instance=null;
        context=null;
        messageView=null;
    }


    public void show(){
        if (showing) {
            return;
        }
        showing = true;
        // Both animations are rebuilt on each show, so the fade-out listener always belongs to the
        // current showing.
        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(fadeDuration);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Clearing the flag at the start of the fade-out lets a new show begin while the
                // old bar is still fading.
                showing=false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                container.setVisibility(View.GONE);
            }
        });
        container.setVisibility(View.VISIBLE);
        fadeInAnimation.setDuration(fadeDuration);
        container.startAnimation(fadeInAnimation);
        // Example: LENGTH_SHORT gives 1500 ms from the start of the fade-in, then the 600 ms
        // fade-out, so about 2100 ms before the bar is GONE.
        handler.postDelayed(hideRunnable, displayDuration);
    }

    public static CustomToast makeText(Activity activity, String text, int duration) {
        if(instance==null){
            instance = new CustomToast(activity);
        }else{
            // Only a different activity creates a new instance.
            if(context != activity){
                instance = new CustomToast(activity);
            }
        }
        // Any value other than LENGTH_LONG, including unknown ones, falls to the 1500 ms default.
        switch (duration){
            case LENGTH_LONG:
                instance.displayDuration = 2500;
                break;
            default:
                instance.displayDuration = 1500;
                break;
        }
        // The static messageView always comes from the most recent construction, which is the
        // current instance.
        messageView.setText(text);
        return instance;
    }

    public static CustomToast makeText(Activity activity, int resId, int duration) {
        // If the resource is missing, the stack trace is printed and an empty message is shown.
        String text="";
        try {
            text=activity.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return makeText(activity, text, duration);
    }

    /**
     * Hides the view if it is showing.
     * You do not normally have to call this.  Normally view will disappear on its own
     * after the appropriate duration.
     */
    public void cancel() {
        // Hides at once with no animation and drops the pending fade-out. It does nothing during a
        // fade-out, because showing is already false by then.
        if(showing) {
            showing=false;
            container.setVisibility(View.GONE);
            handler.removeCallbacks(hideRunnable);
        }
    }

    /**
     * Update the text in a Toast that was previously created using one of the makeText() methods.
     * @param s The new text for the Toast.
     */
    public void setMessage(CharSequence s) {
        // After resetInstance this returns silently without touching the views.
        if(instance==null){
            return;
        }
        TextView tv = toastView.findViewById(R.id.mbMessage);
        if (tv == null) {
            throw new RuntimeException("This Toast was not created with Toast.makeText()");
        }
        tv.setText(s);
    }

    public void setMessageResId(int resId) {
        // Resolves the text with the static context, which is the activity of the latest
        // construction.
        setMessage(context.getText(resId));
    }

}
