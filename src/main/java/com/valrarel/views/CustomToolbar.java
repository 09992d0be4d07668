/*
 * Builds a themed app bar whose left, center and right slots each hold alternative widgets, with
 * setters that show one widget in a slot and set the others GONE. initViews inflates the layout,
 * binds the view fields, hides every optional widget and applies ValrarelTheme colors, and screens
 * then call setters to configure the bar. Taps from the slot widgets go through onClick into a
 * single IToolbarOnItemClickListener. A second container, swapped in by setMainConfigToolbar,
 * replaces the standard row. The name label, mode selector, interval and shuffle icons are reached
 * through the view binding rather than the annotated fields.
 */
package com.valrarel.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrarel.R;
import com.valrarel.databinding.LayoutCustomToolBarBinding;
import com.valrarel.enums.FavoritesActionType;
import com.valrarel.enums.ValrarelMode;
import com.valrarel.enums.SchedActionType;
import com.valrarel.listeners.IToolbarOnItemClickListener;
import com.valrarel.models.ValrarelBox;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.SetSaveButtonStateEvent;
import com.valrarel.themes.ValrarelTheme;

import androidx.core.content.ContextCompat;
import Logger.AppLogger;

public class CustomToolbar extends Toolbar implements View.OnClickListener {

    /**
     * Inflated layout binding, used for views with no annotated field such as the main-config
     * container, the mode selector and the interval and shuffle icons; the annotated fields point
     * into the same inflated hierarchy.
     */
    private LayoutCustomToolBarBinding binding;

    @BindView(R.id.left_bt_toolbar_action)
    TypeFaceButton leftText;

    @BindView(R.id.left_ib_toolbar_action)
    ImageButton leftIcon;

    @BindView(R.id.center_tv_screen_title)
    TypeFaceTextView centerText;

    @BindView(R.id.center_et_screen_title)
    TypeFaceEditText centerView;

    @BindView(R.id.right_iv_back_action)
    ImageView rightIcon;

    @BindView(R.id.right_button)
    TypeFaceButton rightButton;

    @BindView(R.id.center_logo)
    ImageView centerLogo;

    @BindView(R.id.bottom_logo)
    ImageView bottomImage;

    @BindView(R.id.bottom_sub_title)
    TypeFaceTextView bottomSubTitle;

    @BindView(R.id.v_center_parent)
    RelativeLayout vCenterParent;

    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;

    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;

    @BindView(R.id.left_tv_and_icon)
    TypeFaceTextView leftTvAndIcon;

    @BindView(R.id.root)
    LinearLayout root;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.right_text_container)
    LinearLayout rightTextContainer;


    /**
     * Theme singleton read once at construction; every color and back-icon lookup goes through its
     * getters, so calling setAppSkinColors again applies whatever they return at that moment.
     */
    private ValrarelTheme mAppTheme = ValrarelTheme.instance;
    private IToolbarOnItemClickListener onItemClickListener;
    /**
     * Cached density factor; 0 means it has not been computed yet, see getScale.
     */
    private float scale = 0;
    private FavoritesActionType mFavoriteActionType;
    private SchedActionType mSchedActionType;
    /**
     * Created lazily on first registration and kept, so the same instance can be removed later.
     */
    TextWatcher textWatcher;


    public CustomToolbar(Context context) {
        super(context);
        initViews();
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Computes densityDpi / 160 and caches it. For example, a 480 dpi screen gives 3.0 and a 160
     * dpi screen gives 1.0; the value is recomputed only while it is still 0.
     */
    private float getScale() {
        if (scale == 0)
            scale = getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return scale;
    }

    private void initViews() {
        // Attaches the inflated layout to this toolbar; ButterKnife.bind must come after it,
        // because it looks the annotated ids up among this view's children.
        binding = LayoutCustomToolBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ButterKnife.bind(this);
        // Starts with no scheduling action, so getSchedActionType has a value before any screen
        // sets one.
        setSchedActionType(SchedActionType.NONE);
        leftTvAndIcon.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        leftText.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // The edit field gets this listener too, so setCenterViewClickable(false) has a listener
        // to detach.
        centerView.setOnClickListener(this);
        bottomImage.setOnClickListener(this);
        vCenterParent.setOnClickListener(this);
        centerText.setOnClickListener(this);
        rightTextContainer.setOnClickListener(this);
        // Like the onClick paths, this calls the listener without a null check.
        binding.containerValrarelName.setOnClickListener(v -> onItemClickListener.onTBarCenterItemClick());
        // All optional slot widgets start hidden, and screens opt in through the setters.
        setLeftIconEnabled(false);
        setLeftTextEnabled(false);
        setRightIconEnabled(false);
        setRightButtonEnabled(false);
        setCenterViewEnabled(false);
        setCenterTextEnabled(false);
        setAppSkinColors();
    }

    /**
     * Chooses the callback from which bottom element is on screen. A visible logo wins and reports
     * a center item click; otherwise a visible subtitle reports a center parent click. With
     * neither shown, the tap does nothing. isShown also requires every ancestor to be visible.
     */
    private void onHandleCenterParentClickEvent() {
        if (bottomImage.isShown()) {
            onItemClickListener.onTBarCenterItemClick();
        } else if (bottomSubTitle.isShown()) {
            onItemClickListener.onTBarCenterParentClick();
        }
    }

    /**
     * GONE removes the side slot from layout, so the center can take its space.
     */
    private void setLeftLayoutEnabled(boolean isVisible) {
        leftLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void setRightLayoutEnabled(boolean isVisible) {
        rightLayout.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Converts density-independent pixels to raw pixels without rounding, e.g. 16 dp on a 2.0
     * screen gives 32.0.
     */
    public float dpToPx(float dp) {
        return dp * getScale();
    }

    public String getCenterText() {
        return centerText.getText().toString();
    }

    public EditText getCenterView() {
        return centerView;
    }

    public String getCenterViewText() {
        return centerView.getText().toString();
    }

    public FavoritesActionType getFavActionType() {
        return mFavoriteActionType;
    }

    public ImageButton getLeftIcon() {
        return leftIcon;
    }

    public Button getLeftText() {
        return leftText;
    }

    public IToolbarOnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public TypeFaceButton getRightButton() {
        return rightButton;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public SchedActionType getSchedActionType() {
        return mSchedActionType;
    }

    /**
     * Hides the soft keyboard attached to the center edit field.
     */
    public void hideKeyboard() {
        UiExtensions.hideKeyboard(binding.centerEtScreenTitle, getContext());
    }

    /**
     * Reverses setMainConfigToolbar. INVISIBLE keeps the main-config container's space in layout
     * while the standard row shows.
     */
    public void hideMainConfigToolbar() {
        binding.containerToolbarDjScreen.setVisibility(INVISIBLE);
        root.setVisibility(VISIBLE);
    }

    /**
     * Reflects setRightButtonState, setEnabled, setRightButtonForWizard and the setRightButton
     * overloads, all of which change this flag.
     */
    public boolean isRightButtonClickable() {
        return rightButton.isClickable();
    }

    @Override
    public void onClick(View view) {
        // center_et_screen_title taps also arrive here but match no case, so they are ignored.
        switch (view.getId()) {
            // All three left widgets report the same left click, whichever one is visible.
            case R.id.left_bt_toolbar_action:
            case R.id.left_ib_toolbar_action:
            case R.id.left_tv_and_icon:
                onItemClickListener.onTBarLeftItemClick();
                break;
            // The right icon, right button and right text container all map to the same right-item
            // callback.
            case R.id.right_iv_back_action:
                onItemClickListener.onTBarRightItemClick();
                break;
            // Both center views go through onHandleCenterParentClickEvent, which picks the
            // callback from what is visible.
            case R.id.center_tv_screen_title:
            case R.id.v_center_parent:
                onHandleCenterParentClickEvent();
                break;
            case R.id.bottom_logo:
                onItemClickListener.onTBarCenterItemClick();
                break;
            case R.id.right_button:
            case R.id.right_text_container:
                onItemClickListener.onTBarRightItemClick();
                break;
        }
    }

    /**
     * Hides every side widget, the edit field and the subtitle, leaving only the title. The side
     * layouts themselves stay visible, unlike with setCenterTextOnly.
     */
    public void onlyCenterTitleVisible() {
        setLeftIconEnabled(false);
        setLeftTextEnabled(false);
        setRightIconEnabled(false);
        setRightButtonEnabled(false);
        setCenterViewEnabled(false);
        setCenterSubTextEnabled(false);
        setCenterTextEnabled(true);
    }

    /**
     * Pushes the theme colors to every widget. SRC_ATOP tints the icons so the theme color
     * replaces the image's own colors wherever it is opaque.
     */
    public void setAppSkinColors() {
        setBgColor(mAppTheme.getHeaderBgColor(), mAppTheme.getBorderBgColor());
        leftText.setTextColor(mAppTheme.getMainTextColor());
        setLeftIconColor(mAppTheme.getMainTextColor());
        setRightIconColor(mAppTheme.getMainTextColor());
        centerText.setTextColor(mAppTheme.getMainTextColor());
        rightButton.setTextColor(mAppTheme.getMainTextColor());
        centerView.setTextColor(mAppTheme.getMainTextColor());
        bottomSubTitle.setTextColor(mAppTheme.getSubTextColor());
        bottomImage.setColorFilter(mAppTheme.getMainTextColor(), PorterDuff.Mode.SRC_ATOP);
    }

    public void setBgColor(@ColorInt int bgColor, @ColorInt int borderColor) {
        // Requires the root background to be a LayerDrawable holding a GradientDrawable under
        // topbar_bottom_border. Any other background throws ClassCastException, and a missing
        // layer returns null. The stroke is 1 dp truncated to int: 3 px at 480 dpi, and 1 px at
        // 240 dpi where 1.5 truncates.
        GradientDrawable background = (GradientDrawable) ((LayerDrawable) root.getBackground()).findDrawableByLayerId(R.id.topbar_bottom_border);
        background.setStroke((int) dpToPx(1.0f), borderColor);
        background.setColor(bgColor);
    }

    /**
     * Shows the diffuser/purifier selection for the box's current mode; touch is disabled while the box is not on.
     */
    public void setBoxMode(ValrarelBox valrarelBox) {
        // Read-only boxes hide the selector entirely.
        if (valrarelBox.isBoxModeReadonly()) {
            binding.viewDiffuserPurifierSelection.setVisibility(GONE);
        } else {
            ValrarelMode valrarelMode = valrarelBox.getBoxMode();
            binding.viewDiffuserPurifierSelection.setVisibility(VISIBLE);
            // A box that is not on shows its mode with the false flag and blocks touches, while a
            // box that is on shows it plainly and accepts touches. A mode that is neither diffuser
            // nor purifier leaves the selection as it was.
            if (valrarelBox.getBoxStatus().isNotON()) {
                binding.viewDiffuserPurifierSelection.setEnableTouch(false);
                if (valrarelMode.isDiffuser()) {
                    binding.viewDiffuserPurifierSelection.setDiffuser(false);
                } else if (valrarelMode.isPurifier()) {
                    binding.viewDiffuserPurifierSelection.setPurifier(false);
                }
            } else {
                binding.viewDiffuserPurifierSelection.setEnableTouch(true);
                if (valrarelMode.isDiffuser()) {
                    binding.viewDiffuserPurifierSelection.setDiffuser();
                } else if (valrarelMode.isPurifier()) {
                    binding.viewDiffuserPurifierSelection.setPurifier();
                }
            }

        }

    }

    public void setValrarelBoxBatteryState(ValrarelBox valrarelBox) {

    }

    @SuppressLint("ClickableViewAccessibility")
    public void setBoxModeClickedListener(OnValrarelBoxModeClickListener listener) {
        // Maps a selector touch to a mode: hasPurifier true reports PURIFIER, otherwise DIFFUSER.
        // isSelected is not passed on, so the listener learns only which mode was touched.
        binding.viewDiffuserPurifierSelection.setOnViewTouchListener((hasPurifier, isSelected) -> {
            if (hasPurifier) {
                listener.onValrarelModeClicked(ValrarelMode.PURIFIER);
            } else {
                listener.onValrarelModeClicked(ValrarelMode.DIFFUSER);
            }

        });

    }

    public void setCenterEditTextBackClickedListener(TypeFaceEditText.OnKeyboardBackClickedListener listener) {
        centerView.setOnKeyboardBackClickedListener(listener);
    }

    /**
     * Replaces the title text with an image that Glide loads asynchronously from the given URL;
     * setCenterText hides the logo again.
     */
    public void setCenterLogo(String logoUrl) {
        centerText.setVisibility(GONE);
        centerLogo.setVisibility(VISIBLE);

        Glide.with(getContext())
                .load(logoUrl)
                .into(centerLogo);
    }

    public void setCenterSubTextEnabled(boolean isVisible) {
        bottomSubTitle.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * The int is a string resource id. Showing a title also hides the edit field and the logo.
     */
    public void setCenterText(int title) {
        centerText.setText(title);
        setCenterViewEnabled(false);
        setCenterTextEnabled(true);
        centerLogo.setVisibility(GONE);
    }

    public void setCenterText(String title) {
        centerText.setText(title);
        setCenterViewEnabled(false);
        setCenterTextEnabled(true);
        centerLogo.setVisibility(GONE);
    }

    public void setCenterTextColor(@ColorInt int color) {
        centerText.setTextColor(color);
    }

    public void setCenterTextEnabled(boolean isVisible) {
        centerText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Hides both side layouts and gives the center width 0 with weight 1, so in a LinearLayout
     * parent it takes the freed width. Nothing here restores the sides or the previous layout
     * params.
     */
    public void setCenterTextOnly() {
        setLeftLayoutEnabled(false);
        setRightLayoutEnabled(false);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        vCenterParent.setLayoutParams(param);
    }

    /**
     * Writes the same text into the edit field and the title, then shows the subtitle. The edit
     * field ends up hidden, because setCenterText hides it.
     */
    public void setCenterView(int sub_title) {
        centerView.setText(sub_title);
        setCenterText(sub_title);
        setCenterSubTextEnabled(true);
    }

    public void setCenterView(String sub_title) {
        centerView.setText(sub_title);
        setCenterText(sub_title);
        setCenterSubTextEnabled(true);
    }

    /**
     * Passing false only detaches the listener, so taps stop reaching onClick; the view's
     * clickable flag is left as it was.
     */
    public void setCenterViewClickable(final boolean clickable) {
        centerView.setOnClickListener(clickable ? this : null);
    }

    public void setCenterViewEnabled(boolean isVisible) {
        centerView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * setCenterView is reused for its visibility changes, so the hint also becomes the title text.
     */
    public void setCenterViewHint(int sub_title) {
        centerView.setHintRes(sub_title);
        setCenterView(sub_title);

        // To do not show old text
        centerView.setText("");
    }

    public void setCenterViewHint(String sub_title) {
        centerView.setHint(sub_title);
        setCenterView(sub_title);

        // To do not show old text
        centerView.setText("");
    }

    /**
     * The first true call creates one watcher and adds it. A false call removes that same
     * instance, and does nothing if none was ever created.
     */
    public void setCenterViewListenerEnabled(boolean isRegister) {
        if (isRegister) {
            if (textWatcher == null) {
                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each text change posts on the app bus whether the save button should be
                        // active. Non-empty text posts true and empty text posts false; for
                        // example, deleting the last character, or setCenterViewHint clearing the
                        // field while registered, posts false.
                        if (s.length() > 0) {
                            AppBus.getBus().post(new SetSaveButtonStateEvent(true));
                        } else {
                            AppBus.getBus().post(new SetSaveButtonStateEvent(false));
                            AppLogger.e("SetSaveButtonStateEvent  false");
                        }
                    }
                };
            }
            centerView.addTextChangedListener(textWatcher);
        } else {
            if (textWatcher != null) {
                centerView.removeTextChangedListener(textWatcher);
            }
        }
    }

    /**
     * Enables or disables the two text buttons along with the toolbar. The null checks cover calls
     * made while the bound fields are null, before initViews binds them or after unbind clears
     * them.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (rightButton != null) {
            rightButton.setEnabled(enabled);
            rightButton.setClickable(enabled);
        }
        if (leftText != null) {
            leftText.setEnabled(enabled);
            leftText.setClickable(enabled);
        }
    }

    public void setFavActionType(FavoritesActionType favoriteActionType) {
        mFavoriteActionType = favoriteActionType;
    }

    /**
     * Interval and shuffle setters return this so calls can be chained, e.g.
     * setIntervalVisibility(true).setIntervalEnabled(true).
     */
    public CustomToolbar setIntervalActive(boolean isActive) {
        binding.ivInterval.setSelected(isActive);
        return this;
    }

    public CustomToolbar setIntervalClickEnabled(boolean isClickable) {
        binding.ivInterval.setClickable(isClickable);
        return this;
    }

    public void setIntervalClickListener(IntervalClickListener listener) {
        // Reports the requested state, the inverse of the current selection, without changing the
        // selection: an unselected icon reports true. The caller applies it with
        // setIntervalActive.
        binding.ivInterval.setOnClickListener(v -> {
            listener.onIntervalClick(!v.isSelected());
        });
    }

    public CustomToolbar setIntervalEnabled(boolean isEnabled) {
        binding.ivInterval.setEnabled(isEnabled);
        return this;
    }

    /**
     * Hiding uses INVISIBLE rather than the GONE used by the slot setters, so the icon keeps its
     * space and its neighbours do not shift.
     */
    public CustomToolbar setIntervalVisibility(boolean isVisible) {
        if (isVisible)
            binding.ivInterval.setVisibility(VISIBLE);
        else
            binding.ivInterval.setVisibility(INVISIBLE);
        return this;
    }

    /**
     * Shows the combined back text-and-icon view, with the theme's back drawable on its left;
     * nothing in this class hides it again.
     */
    public void setLeftBackTextViewAndIcon() {
        leftTvAndIcon.setVisibility(VISIBLE);
        leftTvAndIcon.setCompoundDrawablesWithIntrinsicBounds(mAppTheme.getBackIconDrawableRes(), 0, 0, 0);
        leftTvAndIcon.setTextColor(mAppTheme.getMainTextColor());
    }

    /**
     * setLeftButtonEnabled and setLeftTextEnabled both toggle the same leftText view. This variant
     * also makes it clickable and gives it the theme color.
     */
    public void setLeftButton(int text) {
        leftText.setText(text);
        setLeftButtonEnabled(true);
        setLeftIconEnabled(false);
        setLeftButtonState(true);
    }

    public void setLeftButtonClickable(final boolean clickable) {
        leftText.setOnClickListener(clickable ? this : null);
    }

    public void setLeftButtonEnabled(boolean isVisible) {
        leftText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Disabled means not clickable and grey; enabled restores the theme's main text color.
     */
    public void setLeftButtonState(boolean isEnabled) {
        leftText.setClickable(isEnabled);
        if (isEnabled) {
            leftText.setTextColor(mAppTheme.getMainTextColor());
        } else {
            leftText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_a5));
        }
    }

    /**
     * Left icon and left text share the slot, and showing one hides the other.
     */
    public void setLeftIcon(int icon) {
        leftIcon.setImageResource(icon);
        setLeftTextEnabled(false);
        setLeftIconEnabled(true);
    }

    public void setLeftIconColor(@ColorInt int color) {
        leftIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setLeftIconEnabled(boolean isVisible) {
        leftIcon.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setLeftText(int text) {
        leftText.setText(text);
        setLeftIconEnabled(false);
        setLeftTextEnabled(true);
    }

    public void setLeftText(String contentText) {
        leftText.setText(contentText);
        setLeftIconEnabled(false);
        setLeftTextEnabled(true);
    }

    public void setLeftText(Spanned contenTitle) {
        leftText.setText(contenTitle);
        setLeftIconEnabled(false);
        setLeftTextEnabled(true);
    }

    public void setLeftTextEnabled(boolean isVisible) {
        leftText.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Changes only the name label and leaves bar visibility alone, unlike setMainConfigToolbar.
     */
    public void setMainConfigValrarelName(String valrarelBoxName) {
        binding.tvValrarelBoxName.setText(valrarelBoxName);
    }

    /**
     * Swaps in the main-config bar; a null name keeps the name already shown.
     */
    public void setMainConfigToolbar(String valrarelBoxName) {
        root.setVisibility(INVISIBLE);
        binding.containerToolbarDjScreen.setVisibility(VISIBLE);
        if (valrarelBoxName != null) {
            binding.tvValrarelBoxName.setText(valrarelBoxName);
        }
    }

    /**
     * Must be set before the user can tap, since every click path calls this listener without a
     * null check.
     */
    public void setOnItemClickListener(IToolbarOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setRightButton(int text) {
        rightButton.setText(text);
        setRightButtonEnabled(true);
        setRightIconEnabled(false);
        setRightButtonState(true);
    }

    public void setRightButton(String text) {
        rightButton.setText(text);
        setRightButtonEnabled(true);
        setRightIconEnabled(false);
        setRightButtonState(true);
    }

    /**
     * color is a color resource id resolved through ContextCompat, not a color int. Unlike the
     * other overloads, this one leaves the right icon alone and sets clickable directly.
     */
    public void setRightButton(int text, int color) {
        rightButton.setText(text);
        rightButton.setTextColor(ContextCompat.getColor(getContext(), color));
        setRightButtonEnabled(true);
        rightButton.setClickable(true);
    }

    public void setRightButtonClickable(final boolean clickable) {
        rightButton.setOnClickListener(clickable ? this : null);
    }

    public void setRightButtonEnabled(boolean isVisible) {
        rightButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Like setRightButton, but it keeps the current text color, because it sets clickable without
     * going through setRightButtonState.
     */
    public void setRightButtonForWizard(int text) {
        rightButton.setText(text);
        setRightButtonEnabled(true);
        setRightIconEnabled(false);
        rightButton.setClickable(true);
    }

    /**
     * Disabled means not clickable and grey; enabled restores the theme's main text color.
     */
    public void setRightButtonState(boolean isEnable) {
        rightButton.setClickable(isEnable);
        if (isEnable) {
            rightButton.setTextColor(mAppTheme.getMainTextColor());
        } else {
            rightButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_a5));
        }
    }


    /**
     * Icon and button share the right slot: showing the icon hides the button, but not the right
     * text container.
     */
    public void setRightIcon(int resourceId) {
        rightIcon.setImageResource(resourceId);
        setRightIconEnabled(true);
        setRightButtonEnabled(false);
    }

    public void setRightIconColor(@ColorInt int color) {
        rightIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void setRightIconEnabled(boolean isEnabled) {
        rightIcon.setVisibility(isEnabled ? VISIBLE : GONE);
    }

    /**
     * Shows the text container and hides the icon, but leaves the right button as it is.
     */
    public void setRightText(String value) {
        rightText.setText(value);
        setRightTextContainerEnabled(true);
        setRightIconEnabled(false);
    }

    public void setRightTextContainerEnabled(boolean isEnabled) {
        rightTextContainer.setVisibility(isEnabled ? VISIBLE : GONE);
    }

    public void setSchedActionType(SchedActionType schedActionType) {
        mSchedActionType = schedActionType;
    }

    /**
     * The shuffle methods mirror the interval ones: chainable setters, INVISIBLE when hidden, and
     * a click that reports the inverse of the current selection.
     */
    public CustomToolbar setShuffleActive(boolean isActive) {
        binding.ivShuffle.setSelected(isActive);
        return this;
    }

    public CustomToolbar setShuffleClickEnabled(boolean isClickable) {
        binding.ivShuffle.setClickable(isClickable);
        return this;
    }

    public void setShuffleClickListener(ShuffleClickListener listener) {
        binding.ivShuffle.setOnClickListener(v -> {
            listener.onShuffleClick(!v.isSelected());
        });
    }

    public CustomToolbar setShuffleEnabled(boolean isEnabled) {
        binding.ivShuffle.setEnabled(isEnabled);
        return this;
    }

    public CustomToolbar setShuffleVisibility(boolean isVisible) {
        if (isVisible)
            binding.ivShuffle.setVisibility(VISIBLE);
        else
            binding.ivShuffle.setVisibility(INVISIBLE);
        return this;
    }

    /**
     * Same effect as setCenterTextColor.
     */
    public void setTextColor(int color) {
        centerText.setTextColor(color);
    }

    /**
     * Switches the center between title mode and edit mode. Editing hides the left text, right
     * button, subtitle and title and shows the edit field, and leaving edit mode does the reverse.
     * Entering focuses the field and puts the cursor after the last character, e.g. at 5 for a
     * five-letter name.
     */
    public void showValrarelNameEditField(boolean isEdit, TextView.OnEditorActionListener editorActionListener) {
        setLeftTextEnabled(!isEdit);
        setRightButtonEnabled(!isEdit);
        setCenterSubTextEnabled(!isEdit);
        setCenterTextEnabled(!isEdit);
        setCenterViewEnabled(isEdit);
        if (isEdit) {
            centerView.requestFocus();
            centerView.setSelection(centerView.getText().toString().length());
        } else {
            centerView.clearFocus();
        }
        centerView.setOnEditorActionListener(editorActionListener);
        // The keyboard back key goes to the same editor listener as IME_ACTION_SEND with a null
        // event, so both ways of leaving the field end the edit through one path. A null listener
        // clears both hooks.
        setCenterEditTextBackClickedListener(editorActionListener != null ? () -> {
            editorActionListener.onEditorAction(centerView, EditorInfo.IME_ACTION_SEND, null);
        } : null);
    }

    public void setWifiState(int wifiState) {

    }

    /**
     * Callback for a touch on the diffuser/purifier selector, registered through
     * setBoxModeClickedListener.
     */
    public interface OnValrarelBoxModeClickListener {
        void onValrarelModeClicked(ValrarelMode mode);
    }

    /**
     * isSelected is the requested state, the inverse of the icon's selection at the moment of the
     * click.
     */
    public interface IntervalClickListener {
        void onIntervalClick(boolean isSelected);
    }

    public interface ShuffleClickListener {
        void onShuffleClick(boolean isSelected);
    }
}
