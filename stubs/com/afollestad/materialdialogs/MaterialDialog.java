// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs), not the real library: a
// plain android.app.Dialog whose content (icon, title, text, custom view, positive button) is laid
// out in code. The builder members keep the one-letter names this app calls.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    /** Button callback; after it returns the dialog dismisses itself. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    protected MaterialDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent(b));
        setCancelable(b.cancelable);
        Window window = getWindow();
        if (window != null) {
            if (b.backgroundColor != null) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(b.backgroundColor);
                bg.setCornerRadius(dp(b.context, 8));
                window.setBackgroundDrawable(bg);
            }
            int width = (int) (b.context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View buildContent(Builder b) {
        Context ctx = b.context;
        int pad = dp(ctx, 24);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);

        if (b.icon != null || b.title != null) {
            LinearLayout header = new LinearLayout(ctx);
            header.setOrientation(LinearLayout.HORIZONTAL);
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.setPadding(pad, pad, pad, 0);
            if (b.icon != null) {
                ImageView iv = new ImageView(ctx);
                iv.setImageDrawable(b.icon);
                iv.setAdjustViewBounds(true);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                int size = b.maxIconSizeDp > 0 ? dp(ctx, b.maxIconSizeDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
                if (b.maxIconSizeDp > 0) {
                    iv.setMaxWidth(size);
                    iv.setMaxHeight(size);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = b.title != null ? dp(ctx, 16) : 0;
                header.addView(iv, lp);
            }
            if (b.title != null) {
                TextView tv = new TextView(ctx);
                tv.setText(b.title);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                if (b.titleColor != null) {
                    tv.setTextColor(b.titleColor);
                }
                header.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(header, matchWrap());
        }

        if (b.content != null) {
            TextView tv = new TextView(ctx);
            tv.setText(b.content);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (b.contentColor != null) {
                tv.setTextColor(b.contentColor);
            }
            tv.setPadding(pad, pad / 2, pad, 0);
            root.addView(tv, matchWrap());
        }

        if (b.customView != null) {
            View custom = b.customView;
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom); // the same view may be built into a new dialog
            }
            if (b.wrapInScrollView) {
                ScrollView sv = new ScrollView(ctx);
                sv.addView(custom, matchWrap());
                root.addView(sv, matchWrap());
            } else {
                root.addView(custom, matchWrap());
            }
        }

        // Only a positive button is ever laid out, so POSITIVE is the only action passed; the
        // library's builder also offers negative and neutral buttons with their own callbacks,
        // which this builder has no methods for.
        if (b.positiveText != null) {
            TextView button = new TextView(ctx);
            button.setText(b.positiveText);
            button.setAllCaps(true);
            button.setTypeface(Typeface.DEFAULT_BOLD);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (b.positiveColor != null) {
                button.setTextColor(b.positiveColor);
            }
            int bp = dp(ctx, 12);
            button.setPadding(bp, bp, bp, bp);
            button.setClickable(true);
            final SingleButtonCallback callback = b.onPositive;
            button.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                }
                // Dismissing after the callback matches the library's default, but the library
                // also lets autoDismiss(false) keep the dialog open, which this builder cannot
                // set.
                dismiss();
            });
            LinearLayout bar = new LinearLayout(ctx);
            bar.setGravity(Gravity.END);
            bar.setPadding(pad / 2, dp(ctx, 8), pad / 2, dp(ctx, 8));
            bar.addView(button);
            root.addView(bar, matchWrap());
        }
        return root;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context ctx, int value) {
        return Math.round(value * ctx.getResources().getDisplayMetrics().density);
    }

    public static class Builder {
        final Context context;
        View customView;
        boolean wrapInScrollView;
        Drawable icon;
        int maxIconSizeDp;
        boolean cancelable = true;
        Integer backgroundColor;
        CharSequence title;
        Integer titleColor;
        CharSequence content;
        Integer contentColor;
        CharSequence positiveText;
        Integer positiveColor;
        SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        /** Custom view, optionally inside a ScrollView. */
        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        /** Custom view inflated from a layout resource, optionally inside a ScrollView. */
        public Builder k(int layoutRes, boolean wrapInScrollView) {
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        /** Maximum icon size, in dp. */
        public Builder v(int maxIconSize) {
            this.maxIconSizeDp = maxIconSize;
            return this;
        }

        /** Cancelable (back key and outside touch). */
        public Builder e(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Background colour from a colour resource. */
        public Builder c(int colorRes) {
            return b(context.getResources().getColor(colorRes, context.getTheme()));
        }

        /** Background colour. */
        public Builder b(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** Title from a string resource. */
        public Builder M(int titleRes) {
            this.title = context.getText(titleRes);
            return this;
        }

        /** Title colour. */
        public Builder O(int color) {
            this.titleColor = color;
            return this;
        }

        /** Content text from a string resource. */
        public Builder g(int contentRes) {
            this.content = context.getText(contentRes);
            return this;
        }

        /** Content text colour. */
        public Builder j(int color) {
            this.contentColor = color;
            return this;
        }

        /** Positive button text from a string resource. */
        public Builder G(int positiveRes) {
            this.positiveText = context.getText(positiveRes);
            return this;
        }

        /** Positive button text colour. */
        public Builder E(int color) {
            this.positiveColor = color;
            return this;
        }

        /** Positive button callback. */
        public Builder D(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        /** Builds and shows the dialog. */
        public MaterialDialog J() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
