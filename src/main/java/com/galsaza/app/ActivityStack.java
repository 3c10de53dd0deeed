/*
 * Keeps a static stack of activities so other code can find the music content screen or close
 * activities of a given class. All state is static and the lazily created instance holds nothing,
 * so pushActivity must run before the lookups find anything.
 */
package com.galsaza.app;

import android.app.Activity;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.Stack;

public  final class ActivityStack {
	private static Stack<Activity> activityStack;
	private static ActivityStack instance;
		
	private ActivityStack(){
		
	}
	
	/**
	 * 单一实例
	 */
	public static ActivityStack getInstance(){
		if(instance == null){
			instance = new ActivityStack();
		}
		return instance;
	}
	
	/**
	 * 添加Activity到堆栈
	 */
	public static void pushActivity(Activity activity){
		if(activityStack == null){
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}
	
	/**
	 * 获取ContentActivity
	 * @return 堆栈中的MusicContentPagersActivity，没有时为null
	 */
	public static MusicContentPagersActivity getMusicContentActivity(){
		// Only the exact class matches, so subclasses are skipped, and the search starts at the
		// oldest pushed entry.
		if(activityStack!= null){
			Activity activity;
			for (int i = 0; i < activityStack.size(); i++) {
				activity = activityStack.get(i);
				if(activity != null && activity.getClass().equals(MusicContentPagersActivity.class)){
					return (MusicContentPagersActivity)activity;
				}
			}
			return null;
		}else{
			return null;
		}


	}
	
	/**
	 * 移除Activity
	 * @param activity
	 */
	public static void removeActivity(Activity activity){
		// The activity is finished even if it was never pushed.
		if(activity!= null){
			activityStack.remove(activity);
			activity.finish();
		}
	}
	public static void finishActivityOfClass(Class<?> clas){
        if(activityStack != null){
            // Only the oldest activity of that exact class is removed and finished, and the break
            // stops the loop before shifted indices are read.
            for(int i=0; i<activityStack.size(); i++){
                Activity activity = activityStack.get(i);
                
                if(activity != null && activity.getClass().equals(clas)){
                    if(activity != null){
                        activityStack.remove(activity);
                        activity.finish();
                    }
                    break;
                }
            }
        }
    }
	
	
}
