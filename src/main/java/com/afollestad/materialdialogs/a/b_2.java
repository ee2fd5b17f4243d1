/*
 * Maps names to fixed int identifiers for code to reference by field rather than by raw number;
 * the class has no methods or instance state. All fields but two are compile-time constants, so
 * javac copies their values into each class that reads them, and reading them does not initialize
 * this class. The exceptions, colorAccent and md_widget_color, are blank finals assigned in the
 * static initializer at the end, so reading either one initializes b_2 and runs that block first.
 * A changed constant reaches other classes only after they are recompiled, while a change to those
 * two takes effect without that.
 */
package com.afollestad.materialdialogs.a;

/**
 * Declared final with no constructor, so Java supplies an implicit public no-argument one; an
 * instance would hold nothing, since every field is static.
 */
public final class b_2 {

    /**
     * The md_ fields come first and are declared in name order, with values mostly rising by one
     * per line: md_background_color is 2130772125 and md_btn_negative_selector 2130772126.
     */
    public static final int md_background_color = 2130772125;

    public static final int md_btn_negative_selector = 2130772126;

    public static final int md_btn_neutral_selector = 2130772127;

    public static final int md_btn_positive_selector = 2130772128;

    public static final int md_btn_ripple_color = 2130772129;

    public static final int md_btn_stacked_selector = 2130772130;

    public static final int md_btnstacked_gravity = 2130772131;

    public static final int md_buttons_gravity = 2130772132;

    public static final int md_content_color = 2130772133;

    public static final int md_content_gravity = 2130772134;

    public static final int md_dark_theme = 2130772135;

    public static final int md_divider = 2130772136;

    public static final int md_divider_color = 2130772137;

    public static final int md_icon = 2130772138;

    public static final int md_icon_limit_icon_to_default_size = 2130772139;

    public static final int md_icon_max_size = 2130772140;

    public static final int md_item_color = 2130772141;

    public static final int md_items_gravity = 2130772142;

    public static final int md_link_color = 2130772143;

    public static final int md_list_selector = 2130772144;

    public static final int md_medium_font = 2130772145;

    public static final int md_negative_color = 2130772146;

    public static final int md_neutral_color = 2130772147;

    public static final int md_positive_color = 2130772148;

    /**
     * This value breaks the run: it is 2130772585, while md_regular_font on the next line takes
     * 2130772149, the number after md_positive_color's 2130772148, so a new field's value cannot
     * be inferred from where it is declared.
     */
    public static final int md_reduce_padding_no_title_no_buttons = 2130772585;

    public static final int md_regular_font = 2130772149;

    public static final int md_title_color = 2130772150;

    public static final int md_title_gravity = 2130772151;

    /**
     * A blank final with no initializer here: Java requires the static block below to assign it
     * exactly once, and it cannot serve as a case label or annotation value, which need constant
     * expressions.
     */
    public static final int md_widget_color;
    /**
     * From here fields are sorted by name, not value: actionBarDivider is 2130772259, yet
     * actionBarPopupTheme, declared two lines later, is 2130772253.
     */
    public static final int actionBarDivider = 2130772259;
    public static final int actionBarItemBackground = 2130772260;
    public static final int actionBarPopupTheme = 2130772253;
    public static final int actionBarSize = 2130772258;
    public static final int actionBarSplitStyle = 2130772255;
    public static final int actionBarStyle = 2130772254;
    public static final int actionBarTabBarStyle = 2130772249;
    public static final int actionBarTabStyle = 2130772248;
    public static final int actionBarTabTextStyle = 2130772250;
    public static final int actionBarTheme = 2130772256;
    public static final int actionBarWidgetTheme = 2130772257;
    public static final int actionButtonStyle = 2130772287;
    public static final int actionDropDownStyle = 2130772283;
    /**
     * Names with a common prefix need not be close in value: actionLayout is 2130772613, hundreds
     * above the actionBar entries around it.
     */
    public static final int actionLayout = 2130772613;
    public static final int actionMenuTextAppearance = 2130772261;
    public static final int actionMenuTextColor = 2130772262;
    public static final int actionModeBackground = 2130772265;
    public static final int actionModeCloseButtonStyle = 2130772264;
    public static final int actionModeCloseDrawable = 2130772267;
    public static final int actionModeCopyDrawable = 2130772269;
    public static final int actionModeCutDrawable = 2130772268;
    public static final int actionModeFindDrawable = 2130772273;
    public static final int actionModePasteDrawable = 2130772270;
    public static final int actionModePopupWindowStyle = 2130772275;
    public static final int actionModeSelectAllDrawable = 2130772271;
    public static final int actionModeShareDrawable = 2130772272;
    public static final int actionModeSplitBackground = 2130772266;
    public static final int actionModeStyle = 2130772263;
    public static final int actionModeWebSearchDrawable = 2130772274;
    public static final int actionOverflowButtonStyle = 2130772251;
    public static final int actionOverflowMenuStyle = 2130772252;
    public static final int actionProviderClass = 2130772615;
    public static final int actionViewClass = 2130772614;
    public static final int activityChooserViewStyle = 2130772295;
    public static final int alertDialogButtonGroupStyle = 2130772332;
    public static final int alertDialogCenterButtons = 2130772333;
    public static final int alertDialogStyle = 2130772331;
    public static final int alertDialogTheme = 2130772334;
    public static final int allowStacking = 2130772390;
    public static final int alpha = 2130772494;
    public static final int alphabeticModifiers = 2130772610;
    public static final int arrowHeadLength = 2130772512;
    public static final int arrowShaftLength = 2130772513;
    public static final int autoCompleteTextViewStyle = 2130772339;
    /**
     * The five autoSize fields take 2130772229 to 2130772233 in reverse of name order:
     * autoSizeMaxTextSize gets the highest, autoSizeTextType the lowest.
     */
    public static final int autoSizeMaxTextSize = 2130772233;
    public static final int autoSizeMinTextSize = 2130772232;
    public static final int autoSizePresetSizes = 2130772231;
    public static final int autoSizeStepGranularity = 2130772230;
    public static final int autoSizeTextType = 2130772229;
    public static final int background = 2130772183;
    public static final int backgroundSplit = 2130772185;
    public static final int backgroundStacked = 2130772184;
    public static final int backgroundTint = 2130772796;
    public static final int backgroundTintMode = 2130772797;
    public static final int barLength = 2130772514;
    public static final int borderlessButtonStyle = 2130772292;
    public static final int buttonBarButtonStyle = 2130772289;
    public static final int buttonBarNegativeButtonStyle = 2130772337;
    public static final int buttonBarNeutralButtonStyle = 2130772338;
    public static final int buttonBarPositiveButtonStyle = 2130772336;
    public static final int buttonBarStyle = 2130772288;
    public static final int buttonGravity = 2130772785;
    public static final int buttonPanelSideLayout = 2130772207;
    public static final int buttonStyle = 2130772340;
    public static final int buttonStyleSmall = 2130772341;
    public static final int buttonTint = 2130772498;
    public static final int buttonTintMode = 2130772499;
    public static final int checkboxStyle = 2130772342;
    public static final int checkedTextViewStyle = 2130772343;
    public static final int closeIcon = 2130772452;
    public static final int closeItemLayout = 2130772201;
    public static final int collapseContentDescription = 2130772787;
    public static final int collapseIcon = 2130772786;
    /**
     * color and colorAccent below are separate fields; colorAccent's 2130772323, set in the static
     * block, sits between colorPrimaryDark 2130772322 and colorControlNormal 2130772324.
     */
    public static final int color = 2130772508;

    /**
     * Blank final like md_widget_color, so a switch on an int cannot use colorAccent as a case
     * label, though it can use colorPrimary or any other constant here.
     */
    public static final int colorAccent;
    public static final int colorBackgroundFloating = 2130772330;
    public static final int colorButtonNormal = 2130772327;
    public static final int colorControlActivated = 2130772325;
    public static final int colorControlHighlight = 2130772326;
    public static final int colorControlNormal = 2130772324;
    public static final int colorError = 2130772355;

    public static final int colorPrimary = 2130772321;

    public static final int colorPrimaryDark = 2130772322;
    public static final int colorSwitchThumbNormal = 2130772328;
    public static final int commitIcon = 2130772683;
    public static final int contentDescription = 2130772616;
    public static final int contentInsetEnd = 2130772194;
    public static final int contentInsetEndWithActions = 2130772198;
    public static final int contentInsetLeft = 2130772195;
    public static final int contentInsetRight = 2130772196;
    public static final int contentInsetStart = 2130772193;
    public static final int contentInsetStartWithNavigation = 2130772197;
    public static final int controlBackground = 2130772329;
    public static final int customNavigationLayout = 2130772186;
    public static final int defaultQueryHint = 2130772678;
    public static final int dialogPreferredPadding = 2130772280;
    public static final int dialogTheme = 2130772279;
    public static final int displayOptions = 2130772176;
    public static final int divider = 2130772182;
    public static final int dividerHorizontal = 2130772294;
    public static final int dividerPadding = 2130772581;
    public static final int dividerVertical = 2130772293;
    public static final int drawableSize = 2130772510;
    public static final int drawerArrowStyle = 2130772067;
    public static final int dropDownListViewStyle = 2130772312;
    public static final int dropdownListPreferredItemHeight = 2130772284;
    public static final int editTextBackground = 2130772301;
    public static final int editTextColor = 2130772300;
    public static final int editTextStyle = 2130772344;
    public static final int elevation = 2130772199;
    public static final int expandActivityOverflowButtonDrawable = 2130772203;
    public static final int fastScrollEnabled = 2130772666;
    public static final int fastScrollHorizontalThumbDrawable = 2130772669;
    public static final int fastScrollHorizontalTrackDrawable = 2130772670;
    public static final int fastScrollVerticalThumbDrawable = 2130772667;
    public static final int fastScrollVerticalTrackDrawable = 2130772668;
    /**
     * The font fields are not numbered in name order: fontFamily is 2130772234, far below font's
     * 2130772545, and the six fontProvider fields use 2130772538 to 2130772543 with Authority
     * first, then Package, Query and Certs.
     */
    public static final int font = 2130772545;
    public static final int fontFamily = 2130772234;
    public static final int fontProviderAuthority = 2130772538;
    public static final int fontProviderCerts = 2130772541;
    public static final int fontProviderFetchStrategy = 2130772542;
    public static final int fontProviderFetchTimeout = 2130772543;
    public static final int fontProviderPackage = 2130772539;
    public static final int fontProviderQuery = 2130772540;
    public static final int fontStyle = 2130772544;
    public static final int fontWeight = 2130772546;
    public static final int gapBetweenBars = 2130772511;
    public static final int goIcon = 2130772679;
    public static final int height = 2130772070;
    public static final int hideOnContentScroll = 2130772192;
    public static final int homeAsUpIndicator = 2130772286;
    public static final int homeLayout = 2130772187;
    public static final int icon = 2130772180;
    /**
     * A Tint field and its TintMode partner are often one apart, as tint 2130772223 and tintMode
     * 2130772224, but iconTint is 2130772589 and iconTintMode 2130772618.
     */
    public static final int iconTint = 2130772589;
    public static final int iconTintMode = 2130772618;
    public static final int iconifiedByDefault = 2130772676;
    public static final int imageButtonStyle = 2130772302;
    public static final int indeterminateProgressStyle = 2130772189;
    public static final int initialActivityCount = 2130772202;
    public static final int isLightTheme = 2130772072;
    public static final int itemPadding = 2130772191;
    public static final int layout = 2130772675;
    public static final int layoutManager = 2130772662;
    public static final int listChoiceBackgroundIndicator = 2130772320;
    public static final int listDividerAlertDialog = 2130772281;
    public static final int listItemLayout = 2130772211;
    public static final int listLayout = 2130772208;
    public static final int listMenuViewStyle = 2130772352;
    public static final int listPopupWindowStyle = 2130772313;
    public static final int listPreferredItemHeight = 2130772307;
    public static final int listPreferredItemHeightLarge = 2130772309;
    public static final int listPreferredItemHeightSmall = 2130772308;
    public static final int listPreferredItemPaddingLeft = 2130772310;
    public static final int listPreferredItemPaddingRight = 2130772311;
    public static final int logo = 2130772181;
    public static final int logoDescription = 2130772790;
    public static final int maxButtonHeight = 2130772784;
    public static final int measureWithLargestChild = 2130772579;
    /**
     * The mpb_ fields sit in name order among the m entries rather than grouped on top like md_,
     * and the thirteen of them use each value from 2130772591 to 2130772603 exactly once.
     */
    public static final int mpb_determinateCircularProgressStyle = 2130772595;
    public static final int mpb_indeterminateTint = 2130772602;
    public static final int mpb_indeterminateTintMode = 2130772603;
    public static final int mpb_progressBackgroundTint = 2130772600;
    public static final int mpb_progressBackgroundTintMode = 2130772601;
    public static final int mpb_progressStyle = 2130772591;
    public static final int mpb_progressTint = 2130772596;
    public static final int mpb_progressTintMode = 2130772597;
    public static final int mpb_secondaryProgressTint = 2130772598;
    public static final int mpb_secondaryProgressTintMode = 2130772599;
    public static final int mpb_setBothDrawables = 2130772592;
    public static final int mpb_showProgressBackground = 2130772594;
    public static final int mpb_useIntrinsicPadding = 2130772593;
    public static final int multiChoiceItemLayout = 2130772209;
    public static final int navigationContentDescription = 2130772789;
    public static final int navigationIcon = 2130772788;
    public static final int navigationMode = 2130772175;
    public static final int numericModifiers = 2130772611;
    public static final int overlapAnchor = 2130772641;
    public static final int paddingBottomNoButtons = 2130772660;
    /**
     * Name order puts paddingEnd, 2130772794, before paddingStart, 2130772793, though its value is
     * one higher.
     */
    public static final int paddingEnd = 2130772794;
    public static final int paddingStart = 2130772793;
    public static final int paddingTopNoTitle = 2130772661;
    public static final int panelBackground = 2130772317;
    public static final int panelMenuListTheme = 2130772319;
    public static final int panelMenuListWidth = 2130772318;
    public static final int popupMenuStyle = 2130772298;
    public static final int popupTheme = 2130772200;
    public static final int popupWindowStyle = 2130772299;
    public static final int preserveIconSpacing = 2130772619;
    public static final int progressBarPadding = 2130772190;
    public static final int progressBarStyle = 2130772188;
    public static final int queryBackground = 2130772685;
    public static final int queryHint = 2130772677;
    public static final int radioButtonStyle = 2130772345;
    public static final int ratingBarStyle = 2130772346;
    public static final int ratingBarStyleIndicator = 2130772347;
    public static final int ratingBarStyleSmall = 2130772348;
    public static final int reverseLayout = 2130772664;
    public static final int searchHintIcon = 2130772681;
    public static final int searchIcon = 2130772680;
    public static final int searchViewStyle = 2130772306;
    public static final int seekBarStyle = 2130772349;
    public static final int selectableItemBackground = 2130772290;
    public static final int selectableItemBackgroundBorderless = 2130772291;
    public static final int showAsAction = 2130772612;
    public static final int showDividers = 2130772580;
    public static final int showText = 2130772720;
    public static final int showTitle = 2130772212;
    public static final int singleChoiceItemLayout = 2130772210;
    public static final int spanCount = 2130772663;
    public static final int spinBars = 2130772509;
    public static final int spinnerDropDownItemStyle = 2130772285;
    public static final int spinnerStyle = 2130772350;
    public static final int splitTrack = 2130772719;
    public static final int srcCompat = 2130772222;
    public static final int stackFromEnd = 2130772665;
    public static final int state_above_anchor = 2130772642;
    public static final int subMenuArrow = 2130772620;
    public static final int submitBackground = 2130772686;
    public static final int subtitle = 2130772177;
    public static final int subtitleTextAppearance = 2130772777;
    public static final int subtitleTextColor = 2130772792;
    public static final int subtitleTextStyle = 2130772179;
    public static final int suggestionRowLayout = 2130772684;
    public static final int switchMinWidth = 2130772717;
    public static final int switchPadding = 2130772718;
    public static final int switchStyle = 2130772351;
    public static final int switchTextAppearance = 2130772716;
    public static final int textAllCaps = 2130772228;
    public static final int textAppearanceLargePopupMenu = 2130772276;
    public static final int textAppearanceListItem = 2130772314;
    public static final int textAppearanceListItemSecondary = 2130772315;
    public static final int textAppearanceListItemSmall = 2130772316;
    public static final int textAppearancePopupMenuHeader = 2130772278;
    public static final int textAppearanceSearchResultSubtitle = 2130772304;
    public static final int textAppearanceSearchResultTitle = 2130772303;
    public static final int textAppearanceSmallPopupMenu = 2130772277;
    public static final int textColorAlertDialogListItem = 2130772335;
    public static final int textColorSearchUrl = 2130772305;
    public static final int theme = 2130772795;
    public static final int thickness = 2130772515;
    public static final int thumbTextPadding = 2130772715;
    public static final int thumbTint = 2130772710;
    public static final int thumbTintMode = 2130772711;
    public static final int tickMark = 2130772225;
    public static final int tickMarkTint = 2130772226;
    public static final int tickMarkTintMode = 2130772227;
    public static final int tint = 2130772223;
    public static final int tintMode = 2130772224;
    public static final int title = 2130772174;
    /**
     * The titleMargin family is numbered titleMargin 2130772778, then Start, End, Top, Bottom and
     * titleMargins up to 2130772783, an order unlike the name order used for the lines.
     */
    public static final int titleMargin = 2130772778;
    public static final int titleMarginBottom = 2130772782;
    public static final int titleMarginEnd = 2130772780;
    public static final int titleMarginStart = 2130772779;
    public static final int titleMarginTop = 2130772781;
    public static final int titleMargins = 2130772783;
    public static final int titleTextAppearance = 2130772776;
    public static final int titleTextColor = 2130772791;
    public static final int titleTextStyle = 2130772178;
    public static final int toolbarNavigationButtonStyle = 2130772297;
    public static final int toolbarStyle = 2130772296;
    public static final int tooltipForegroundColor = 2130772354;
    public static final int tooltipFrameBackground = 2130772353;
    public static final int tooltipText = 2130772617;
    public static final int track = 2130772712;
    public static final int trackTint = 2130772713;
    public static final int trackTintMode = 2130772714;
    public static final int useStockLayout = 2130772643;
    public static final int voiceIcon = 2130772682;
    /**
     * The ten window fields use each value from 2130772238 to 2130772247 once, windowActionBar
     * taking the first and windowNoTitle the second.
     */
    public static final int windowActionBar = 2130772238;
    public static final int windowActionBarOverlay = 2130772240;
    public static final int windowActionModeOverlay = 2130772241;
    public static final int windowFixedHeightMajor = 2130772245;
    public static final int windowFixedHeightMinor = 2130772243;
    public static final int windowFixedWidthMajor = 2130772242;
    public static final int windowFixedWidthMinor = 2130772244;
    public static final int windowMinWidthMajor = 2130772246;
    public static final int windowMinWidthMinor = 2130772247;
    public static final int windowNoTitle = 2130772239;

    static {
        // Runs once, when b_2 is first initialized; leaving out either assignment is a compile
        // error, since a blank static final must be definitely assigned here.
        colorAccent = 2130772323;
        // md_widget_color gets 2130772152, one past md_title_gravity's 2130772151, continuing the
        // md_ run at the top.
        md_widget_color = 2130772152;
    }
}
