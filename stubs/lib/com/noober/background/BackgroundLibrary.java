// Stand-in for BackgroundLibrary (com.noober.background): written from this app's calls.
package com.noober.background;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Hooks an activity's inflater so a view whose layout sets app:bl_solid_color, bl_stroke_color,
 * bl_stroke_width or bl_corners_radius gets a shape background built from them (the attrs must be
 * declared in the app's resources). Views are still created by AppCompat's delegate.
 */
public class BackgroundLibrary {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    public static LayoutInflater inject(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater.getFactory2() != null) {
            return inflater;
        }
        final AppCompatDelegate delegate = context instanceof AppCompatActivity ? ((AppCompatActivity) context).getDelegate() : null;
        LayoutInflaterCompat.setFactory2(inflater, new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context ctx, AttributeSet attrs) {
                View view = delegate != null ? delegate.createView(parent, name, ctx, attrs) : null;
                GradientDrawable background = background(ctx, attrs);
                if (background == null) {
                    return view;
                }
                if (view == null) {
                    view = create(LayoutInflater.from(ctx), name, attrs);
                }
                if (view != null) {
                    view.setBackground(background);
                }
                return view;
            }

            @Override
            public View onCreateView(String name, Context ctx, AttributeSet attrs) {
                return onCreateView(null, name, ctx, attrs);
            }
        });
        return inflater;
    }

    private static View create(LayoutInflater inflater, String name, AttributeSet attrs) {
        if (name.indexOf('.') >= 0) {
            try {
                return inflater.createView(name, null, attrs);
            } catch (ClassNotFoundException ignored) {
                return null;
            }
        }
        for (String prefix : PREFIXES) {
            try {
                return inflater.createView(name, prefix, attrs);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        return null;
    }

    /** A shape from the bl_ attributes, or null when the view sets none. */
    private static GradientDrawable background(Context context, AttributeSet attrs) {
        // Only these four are read; other bl_ attributes the library understands, such as
        // pressed-state, gradient or ripple ones, have no effect in this stub.
        Integer solid = color(context, attrs, "bl_solid_color");
        Integer stroke = color(context, attrs, "bl_stroke_color");
        float strokeWidth = dimension(context, attrs, "bl_stroke_width");
        float radius = dimension(context, attrs, "bl_corners_radius");
        if (solid == null && stroke == null && radius == 0) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        if (solid != null) {
            drawable.setColor(solid);
        }
        if (stroke != null) {
            drawable.setStroke((int) Math.max(1, strokeWidth), stroke);
        }
        return drawable;
    }

    private static TypedArray read(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static Integer color(Context context, AttributeSet attrs, String name) {
        TypedArray a = read(context, attrs, name);
        if (a == null) {
            return null;
        }
        Integer value = a.hasValue(0) ? a.getColor(0, 0) : null;
        a.recycle();
        return value;
    }

    private static float dimension(Context context, AttributeSet attrs, String name) {
        TypedArray a = read(context, attrs, name);
        if (a == null) {
            return 0;
        }
        float value = a.getDimension(0, 0);
        a.recycle();
        return value;
    }
}
