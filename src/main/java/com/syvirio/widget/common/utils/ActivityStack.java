/*
 * Keeps a shared last-in-first-out record of Activity instances so callers can read the top one,
 * find one by exact class, or finish everything above a given class. The methods sit on a
 * double-checked singleton, but the stack itself is a static field created lazily by pushActivity
 * or getStack, and the mutating methods return the singleton so calls can be chained.
 */
package com.syvirio.widget.common.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {


    private final String tag = getClass().getSimpleName();

    private ActivityStack() {
    }

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully built object.
     */
    private static volatile ActivityStack instance;

    public static ActivityStack getInstance(){
        if (instance == null){
            synchronized (ActivityStack.class){
                if (instance == null){
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Stays null until pushActivity or getStack first runs; every reader here treats null the same
     * as an empty stack.
     */
    private static Stack<Activity> stack;

    /**
     * 获取栈顶Activity
     * */
    public Activity getTopActivity(){
        if (stack == null || stack.size() == 0){
            return null;
        }
        return stack.lastElement();
    }

    /**
     * 获取栈
     * */
    public Stack<Activity> getStack(){
        if (stack == null){
            stack = new Stack<>();
        }
        return stack;
    }

    /**
     * 结束指定Activity
     * */
    public ActivityStack finishActivity(Activity activity){
        if (activity != null){
            if (!activity.isFinishing()){
                activity.finish();
            }
            if (stack != null && stack.contains(activity)){
                stack.remove(activity);
            }
        }
        return instance;
    }

    /**
     * 结束指定类名的Activity之上
     * */
    public ActivityStack finishUntil(Class<?> cls){
        // Each pass finishes and removes the current top, so the stack shrinks by one and the loop
        // ends; a top whose class is exactly cls, not a subclass, stops the loop and stays.
        while (true) {
            Activity currentActivity = getTopActivity();
            if (currentActivity == null){
                break;
            }else if(currentActivity.getClass().equals(cls)){
                break;
            }
            finishActivity(currentActivity);
        }
        return instance;
    }

    /**
     * 加入Activity到栈中
     * */
    public ActivityStack pushActivity(Activity activity){
        if (stack == null){
            stack = new Stack<>();
        }
        stack.add(activity);
        return instance;
    }


    /**
     * 根据类名获取指定Activity
     *
     * @param cls 类名
     * @return Activity
     */
    public Activity getActivity(Class<?> cls) {

        if (stack == null || stack.size() == 0 || cls == null) return null;

        for (Activity a : stack) {

            if (a != null && a.getClass() == cls) {
                return a;
            }
        }
        return null;
    }

}
