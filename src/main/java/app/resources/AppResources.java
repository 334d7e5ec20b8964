/*
 * Holds fixed int identifiers grouped by kind into nested holder classes, plus Styleable arrays
 * that bundle attribute identifiers with index constants naming each array position. Nothing here
 * has state or behaviour beyond constants, and every class hides its constructor so it serves only
 * as a namespace. Attr fields and Styleable arrays share values: each app attribute in an array
 * carries the same number as an Attr field, and the field's trailing number equals its position in
 * the array whose name it matches. The int fields are compile-time constants, so javac copies
 * their values into calling classes, and any change here needs those callers rebuilt too.
 */
package app.resources;

/**
 * Final with a private constructor, so it can neither be subclassed nor instantiated; callers
 * reach members only as AppResources.Kind.field.
 */
public final class AppResources {
	/**
	 * The nested classes below repeat this empty private constructor for the same reason, so none
	 * of them can be created with new.
	 */
	private AppResources() {
	}

	/**
	 * Attribute identifiers used as elements of the Styleable arrays; declaration order follows
	 * ascending value, not the group a name belongs to.
	 */
	public static final class Attr {
		/**
		 * The suffix is the element's index in the matching array, e.g. this value sits at
		 * attrsTextInputLayout[2], so renumbering one side without the other breaks the pairing.
		 */
		public static final int textInputLayoutAttr2 = 2130968623;
		public static final int gradientColorsAttr16 = 2130968628;
		public static final int imageFilterColorsAttr3 = 2130968629;
		public static final int gradientColorsAttr17 = 2130968630;
		/**
		 * Index 0 of attrsRecyclerView; that array holds only app attributes, so recyclerViewAttr0
		 * through recyclerViewAttr16 fill positions 0 to 16 in order.
		 */
		public static final int recyclerViewAttr0 = 2130968812;
		public static final int gradientColorsAttr18 = 2130969022;
		public static final int gradientColorsAttr19 = 2130969026;
		public static final int constraintSetAttr6 = 2130969033;
		public static final int constraintSetAttr7 = 2130969034;
		public static final int constraintSetAttr8 = 2130969035;
		public static final int recyclerViewAttr1 = 2130969036;
		public static final int constraintSetAttr9 = 2130969039;
		public static final int compoundButtonTintAttr3 = 2130969040;
		public static final int recyclerViewAttr2 = 2130969080;
		public static final int recyclerViewAttr3 = 2130969085;
		public static final int gradientColorsAttr20 = 2130969092;
		public static final int gradientColorsAttr21 = 2130969094;
		public static final int fontFamilyFontsAttr2 = 2130969104;
		public static final int fontFamilyFontsAttr3 = 2130969106;
		public static final int gradientColorsAttr22 = 2130969200;
		public static final int gradientColorsAttr23 = 2130969283;
		public static final int gradientColorsAttr24 = 2130969288;
		public static final int menuGroupAttr1 = 2130969318;
		public static final int gradientColorsAttr25 = 2130969324;
		public static final int gradientColorsAttr26 = 2130969356;
		public static final int gradientColorsAttr27 = 2130969376;
		public static final int preferenceHeaderAttr2 = 2130969541;
		public static final int preferenceHeaderAttr3 = 2130969545;
		public static final int textInputLayoutAttr3 = 2130969566;
		public static final int constraintSetAttr10 = 2130969627;
		public static final int gradientColorsAttr28 = 2130969651;
		public static final int menuGroupAttr2 = 2130969652;
		public static final int gradientColorsAttr29 = 2130969683;
		public static final int constraintSetAttr11 = 2130969726;
		public static final int recyclerViewAttr4 = 2130969727;
		public static final int recyclerViewAttr5 = 2130969728;
		public static final int recyclerViewAttr6 = 2130969729;
		public static final int recyclerViewAttr7 = 2130969730;
		public static final int recyclerViewAttr8 = 2130969731;
		public static final int recyclerViewAttr9 = 2130969732;
		public static final int recyclerViewAttr10 = 2130969733;
		public static final int recyclerViewAttr11 = 2130969734;
		public static final int recyclerViewAttr12 = 2130969735;
		public static final int recyclerViewAttr13 = 2130969736;
		public static final int textInputLayoutAttr4 = 2130969811;
		public static final int recyclerViewAttr14 = 2130969812;
		public static final int gradientColorsAttr30 = 2130969814;
		/**
		 * The only app value in attrsAppBarLayoutStates, found there at attrsAppBarLayoutStates_1.
		 */
		public static final int appBarLayoutStatesAttr1 = 2130969815;
		public static final int gradientColorsAttr31 = 2130969849;
		public static final int textInputLayoutAttr5 = 2130969856;
		public static final int gradientColorsAttr32 = 2130969873;
		public static final int gradientColorsAttr33 = 2130969932;
		public static final int compoundButtonTintAttr4 = 2130969933;
		public static final int compoundButtonTintAttr5 = 2130969934;
		public static final int recyclerViewAttr15 = 2130969938;
		public static final int recyclerViewAttr16 = 2130969939;
		/**
		 * Appears at positions 8 and 9 of both attrsViewStub and attrsViewStubCompat, which is why
		 * the numbering starts at 8 rather than 0.
		 */
		public static final int viewStubAttr8 = 2130969942;
		public static final int viewStubAttr9 = 2130969943;
		public static final int gradientColorsAttr34 = 2130970070;
		public static final int textInputLayoutAttr6 = 2130970125;
		/**
		 * Used in two arrays: as the only element of attrsFontFamily (index 0) and as the last
		 * element of attrsFontFamilyFonts (index 4).
		 */
		public static final int fontFamilyAttr0 = 2130970129;
		public static final int gradientColorsAttr35 = 2130970151;

		private Attr() {
		}
	}

	/**
	 * From here on, the hex suffix of each field name spells the field's value, e.g. 0x7f050002 is
	 * 2131034114, so a name can be checked against its number directly.
	 */
	public static final class Bool {
		public static final int bool_7f050002 = 2131034114;

		private Bool() {
		}
	}

	/**
	 * Single colour identifier; the check 0x7f0602f6 = 2131100406 holds as for the other hex-named
	 * fields.
	 */
	public static final class Color2 {
		public static final int color_7f0602f6 = 2131100406;

		private Color2() {
		}
	}

	/**
	 * Seven consecutive values, 2131166531 to 2131166537, matching suffixes 543 to 549 in hex.
	 */
	public static final class Dimen {
		public static final int dimen_7f070543 = 2131166531;
		public static final int dimen_7f070544 = 2131166532;
		public static final int dimen_7f070545 = 2131166533;
		public static final int dimen_7f070546 = 2131166534;
		public static final int dimen_7f070547 = 2131166535;
		public static final int dimen_7f070548 = 2131166536;
		public static final int dimen_7f070549 = 2131166537;

		private Dimen() {
		}
	}

	/**
	 * The two values are not adjacent (0x7f0801ea and 0x7f08040a), so they cannot be reached from
	 * each other by offset.
	 */
	public static final class Drawable2 {
		public static final int drawable_7f0801ea = 2131231210;
		public static final int drawable_7f08040a = 2131231754;

		private Drawable2() {
		}
	}

	/**
	 * Identifiers 04f0 to 04f2 and 0597 to 0598 are consecutive runs; the rest stand alone.
	 */
	public static final class Id {
		public static final int id_7f0b02bb = 2131428027;
		public static final int id_7f0b04f0 = 2131428592;
		public static final int id_7f0b04f1 = 2131428593;
		public static final int id_7f0b04f2 = 2131428594;
		public static final int id_7f0b053f = 2131428671;
		public static final int id_7f0b0597 = 2131428759;
		public static final int id_7f0b0598 = 2131428760;
		public static final int id_7f0b05c4 = 2131428804;
		public static final int id_7f0b05f1 = 2131428849;

		private Id() {
		}
	}

	/**
	 * Two adjacent identifiers, 0x7f0c0059 and 0x7f0c005a.
	 */
	public static final class Layout {
		public static final int layout_7f0c0059 = 2131492953;
		public static final int layout_7f0c005a = 2131492954;

		private Layout() {
		}
	}

	/**
	 * Apart from the first two, the values run without gaps from 0x7f0e01d1 to 0x7f0e01e0, one per
	 * field.
	 */
	public static final class StringRes {
		public static final int string_7f0e00cf = 2131624143;
		public static final int string_7f0e012b = 2131624235;
		public static final int string_7f0e01d1 = 2131624401;
		public static final int string_7f0e01d2 = 2131624402;
		public static final int string_7f0e01d3 = 2131624403;
		public static final int string_7f0e01d4 = 2131624404;
		public static final int string_7f0e01d5 = 2131624405;
		public static final int string_7f0e01d6 = 2131624406;
		public static final int string_7f0e01d7 = 2131624407;
		public static final int string_7f0e01d8 = 2131624408;
		public static final int string_7f0e01d9 = 2131624409;
		public static final int string_7f0e01da = 2131624410;
		public static final int string_7f0e01db = 2131624411;
		public static final int string_7f0e01dc = 2131624412;
		public static final int string_7f0e01dd = 2131624413;
		public static final int string_7f0e01de = 2131624414;
		public static final int string_7f0e01df = 2131624415;
		public static final int string_7f0e01e0 = 2131624416;

		private StringRes() {
		}
	}

	/**
	 * Seven identifiers; only the last two, 06a4 and 06a5, are adjacent.
	 */
	public static final class Style {
		public static final int style_7f120137 = 2131886391;
		public static final int style_7f120235 = 2131886645;
		public static final int style_7f1203dc = 2131887068;
		public static final int style_7f120485 = 2131887237;
		public static final int style_7f12065b = 2131887707;
		public static final int style_7f1206a4 = 2131887780;
		public static final int style_7f1206a5 = 2131887781;

		private Style() {
		}
	}

	/**
	 * Declaration order is not numeric order (017d comes after 017f, the 0166 block after 0183);
	 * because each field is looked up by name, order has no effect.
	 */
	public static final class Theme {
		public static final int theme_7f130116 = 2131951894;
		public static final int theme_7f130165 = 2131951973;
		public static final int theme_7f13017b = 2131951995;
		public static final int theme_7f13017c = 2131951996;
		public static final int theme_7f13017e = 2131951998;
		public static final int theme_7f13017f = 2131951999;
		/**
		 * Out of sequence on purpose or not, its value 2131951997 still matches its 0x7f13017d
		 * suffix.
		 */
		public static final int theme_7f13017d = 2131951997;
		public static final int theme_7f130180 = 2131952000;
		public static final int theme_7f130181 = 2131952001;
		public static final int theme_7f130182 = 2131952002;
		public static final int theme_7f130183 = 2131952003;
		public static final int theme_7f130166 = 2131951974;
		public static final int theme_7f130167 = 2131951975;
		public static final int theme_7f130168 = 2131951976;
		public static final int theme_7f130169 = 2131951977;
		public static final int theme_7f13016a = 2131951978;
		public static final int theme_7f13016b = 2131951979;
		public static final int theme_7f13016c = 2131951980;
		public static final int theme_7f13016d = 2131951981;
		public static final int theme_7f13016e = 2131951982;
		public static final int theme_7f13016f = 2131951983;
		public static final int theme_7f130170 = 2131951984;
		public static final int theme_7f130171 = 2131951985;
		public static final int theme_7f130172 = 2131951986;
		public static final int theme_7f130173 = 2131951987;
		public static final int theme_7f130174 = 2131951988;
		public static final int theme_7f130175 = 2131951989;
		public static final int theme_7f130176 = 2131951990;
		public static final int theme_7f130177 = 2131951991;
		public static final int theme_7f130179 = 2131951993;
		public static final int theme_7f13017a = 2131951994;
		public static final int theme_7f130178 = 2131951992;

		private Theme() {
		}
	}

	/**
	 * Each array lists attribute identifiers in ascending order, smaller values before the app
	 * values that match Attr fields; a Name_N constant gives the position of element N in array
	 * Name. Index constants are declared interleaved with other groups, which has no effect
	 * because each is a separate named constant.
	 */
	public static final class Styleable {
		/**
		 * Two elements; index 1 equals Attr.appBarLayoutStatesAttr1.
		 */
		public static final int[] attrsAppBarLayoutStates = { 16843534, 2130969815 };
		public static final int attrsAppBarLayoutStates_0 = 0;
		public static final int attrsAppBarLayoutStates_1 = 1;
		/**
		 * Indexes attrsFontFamilyFonts, declared further down, with valid positions 0 to 4 for its
		 * five elements.
		 */
		public static final int attrsFontFamilyFonts_0 = 0;
		public static final int attrsFontFamilyFonts_1 = 1;
		public static final int attrsFontFamilyFonts_2 = 2;
		public static final int attrsFontFamilyFonts_3 = 3;
		public static final int attrsFontFamilyFonts_4 = 4;
		/**
		 * Positions 3 to 5 hold Attr.compoundButtonTintAttr3 to Attr.compoundButtonTintAttr5; the
		 * same three values also appear at positions 5 to 7 of attrsViewStub and
		 * attrsViewStubCompat.
		 */
		public static final int[] attrsCompoundButtonTint = { 16843247, 16843248, 16843249, 2130969040, 2130969933, 2130969934 };
		public static final int attrsCompoundButtonTint_0 = 0;
		public static final int attrsCompoundButtonTint_1 = 1;
		public static final int attrsCompoundButtonTint_2 = 2;
		public static final int attrsCompoundButtonTint_3 = 3;
		public static final int attrsCompoundButtonTint_4 = 4;
		public static final int attrsCompoundButtonTint_5 = 5;
		/**
		 * Indices 0 to 9 for attrsViewStubCompat, which has ten elements, so attrsViewStubCompat_9
		 * is its last valid position.
		 */
		public static final int attrsViewStubCompat_0 = 0;
		public static final int attrsViewStubCompat_1 = 1;
		public static final int attrsViewStubCompat_2 = 2;
		public static final int attrsViewStubCompat_3 = 3;
		public static final int attrsViewStubCompat_4 = 4;
		public static final int attrsViewStubCompat_5 = 5;
		/**
		 * Indices 0 to 3 for attrsFontFamilyFontsCompact, which lacks the fifth element of
		 * attrsFontFamilyFonts.
		 */
		public static final int attrsFontFamilyFontsCompact_0 = 0;
		public static final int attrsViewStubCompat_6 = 6;
		public static final int attrsFontFamilyFontsCompact_1 = 1;
		public static final int attrsViewStubCompat_7 = 7;
		public static final int attrsFontFamilyFontsCompact_2 = 2;
		public static final int attrsViewStubCompat_8 = 8;
		public static final int attrsFontFamilyFontsCompact_3 = 3;
		public static final int attrsViewStubCompat_9 = 9;
		/**
		 * Twelve elements: six smaller identifiers at 0 to 5, then Attr.constraintSetAttr6 to
		 * Attr.constraintSetAttr11 at 6 to 11.
		 */
		public static final int[] attrsConstraintSet = { 16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969033, 2130969034, 2130969035,
				2130969039, 2130969627, 2130969726 };
		public static final int attrsConstraintSet_0 = 0;
		public static final int attrsConstraintSet_1 = 1;
		public static final int attrsConstraintSet_2 = 2;
		public static final int attrsConstraintSet_3 = 3;
		public static final int attrsConstraintSet_4 = 4;
		public static final int attrsConstraintSet_5 = 5;
		public static final int attrsConstraintSet_6 = 6;
		public static final int attrsConstraintSet_7 = 7;
		public static final int attrsConstraintSet_8 = 8;
		public static final int attrsConstraintSet_9 = 9;
		public static final int attrsConstraintSet_10 = 10;
		public static final int attrsConstraintSet_11 = 11;
		/**
		 * Index constants for attrsPreferenceHeader (four elements) and attrsGradientColors (36
		 * elements) alternate from here on.
		 */
		public static final int attrsPreferenceHeader_0 = 0;
		public static final int attrsGradientColors_0 = 0;
		public static final int attrsPreferenceHeader_1 = 1;
		public static final int attrsGradientColors_1 = 1;
		public static final int attrsPreferenceHeader_2 = 2;
		public static final int attrsGradientColors_2 = 2;
		public static final int attrsPreferenceHeader_3 = 3;
		public static final int attrsGradientColors_3 = 3;
		public static final int attrsGradientColors_4 = 4;
		/**
		 * One-element array, so attrsFontFamily_0 is its only valid index.
		 */
		public static final int[] attrsFontFamily = { 2130970129 };
		public static final int attrsFontFamily_0 = 0;
		public static final int attrsRecyclerView_0 = 0;
		public static final int attrsGradientColors_5 = 5;
		public static final int attrsRecyclerView_1 = 1;
		public static final int attrsGradientColors_6 = 6;
		public static final int attrsRecyclerView_2 = 2;
		public static final int attrsGradientColors_7 = 7;
		public static final int attrsRecyclerView_3 = 3;
		public static final int attrsGradientColors_8 = 8;
		public static final int attrsRecyclerView_4 = 4;
		public static final int attrsGradientColors_9 = 9;
		public static final int attrsRecyclerView_5 = 5;
		public static final int attrsGradientColors_10 = 10;
		public static final int attrsRecyclerView_6 = 6;
		public static final int attrsGradientColors_11 = 11;
		public static final int attrsRecyclerView_7 = 7;
		public static final int attrsGradientColors_12 = 12;
		public static final int attrsRecyclerView_8 = 8;
		public static final int attrsGradientColors_13 = 13;
		public static final int attrsRecyclerView_9 = 9;
		public static final int attrsGradientColors_14 = 14;
		public static final int attrsRecyclerView_10 = 10;
		public static final int attrsGradientColors_15 = 15;
		public static final int attrsRecyclerView_11 = 11;
		/**
		 * Five elements; the first four are the same values, in the same order, as
		 * attrsFontFamilyFontsCompact, and index 4 adds Attr.fontFamilyAttr0.
		 */
		public final static int[] attrsFontFamilyFonts = { 16842930, 16843256, 2130969104, 2130969106, 2130970129 };
		public static final int attrsGradientColors_16 = 16;
		public static final int attrsRecyclerView_12 = 12;
		/**
		 * Separate array object with the same four values as the start of attrsFontFamilyFonts, so
		 * indices 0 to 3 mean the same thing in both.
		 */
		public final static int[] attrsFontFamilyFontsCompact = { 16842930, 16843256, 2130969104, 2130969106 };
		public static final int attrsGradientColors_17 = 17;
		public static final int attrsRecyclerView_13 = 13;
		/**
		 * 36 elements: sixteen smaller identifiers at 0 to 15, then Attr.gradientColorsAttr16 to
		 * Attr.gradientColorsAttr35 at 16 to 35, matching attrsGradientColors_0 to
		 * attrsGradientColors_35; inserting a value would shift every later index.
		 */
		public static final int[] attrsGradientColors = { 16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243,
				16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968628, 2130968630, 2130969022, 2130969026, 2130969092, 2130969094, 2130969200,
				2130969283, 2130969288, 2130969324, 2130969356, 2130969376, 2130969651, 2130969683, 2130969814, 2130969849, 2130969873, 2130969932,
				2130970070, 2130970151 };
		public static final int attrsGradientColors_18 = 18;
		public static final int attrsRecyclerView_14 = 14;
		public static final int attrsGradientColors_19 = 19;
		public static final int attrsRecyclerView_15 = 15;
		public static final int attrsGradientColors_20 = 20;
		public static final int attrsRecyclerView_16 = 16;
		public static final int attrsGradientColors_21 = 21;
		public static final int attrsGradientColors_22 = 22;
		/**
		 * Four elements ending with Attr.imageFilterColorsAttr3 at index 3.
		 */
		public static final int[] attrsImageFilterColors = { 16842994, 16843049, 16843050, 2130968629 };
		public static final int attrsTextInputLayout_0 = 0;
		public static final int attrsGradientColors_23 = 23;
		public static final int attrsTextInputLayout_1 = 1;
		/**
		 * Same four values in the same order as attrsImageFilterColors, but a distinct array
		 * object, so the two compare unequal by reference.
		 */
		public static final int[] attrsImageFilterTint = { 16842994, 16843049, 16843050, 2130968629 };
		public static final int attrsImageFilterTint_0 = 0;
		public static final int attrsImageFilterTint_1 = 1;
		public static final int attrsImageFilterTint_2 = 2;
		public static final int attrsImageFilterTint_3 = 3;
		public static final int attrsGradientColors_24 = 24;
		public static final int attrsTextInputLayout_2 = 2;
		public static final int attrsGradientColors_25 = 25;
		public static final int attrsTextInputLayout_3 = 3;
		public static final int attrsGradientColors_26 = 26;
		public static final int attrsTextInputLayout_4 = 4;
		public static final int attrsGradientColors_27 = 27;
		public static final int attrsTextInputLayout_5 = 5;
		public static final int attrsGradientColors_28 = 28;
		public static final int attrsTextInputLayout_6 = 6;
		public static final int attrsGradientColors_29 = 29;
		public static final int attrsGradientColors_30 = 30;
		/**
		 * Three elements; positions 1 and 2 are Attr.menuGroupAttr1 and Attr.menuGroupAttr2.
		 */
		public static final int[] attrsMenuGroup = { 16843239, 2130969318, 2130969652 };
		public static final int attrsMenuGroup_0 = 0;
		public static final int attrsMenuGroup_1 = 1;
		public static final int attrsMenuGroup_2 = 2;
		/**
		 * Indices 0 to 9 for attrsViewStub, declared below with ten elements.
		 */
		public static final int attrsViewStub_0 = 0;
		public static final int attrsGradientColors_31 = 31;
		public static final int attrsViewStub_1 = 1;
		/**
		 * Four elements; positions 2 and 3 are Attr.preferenceHeaderAttr2 and
		 * Attr.preferenceHeaderAttr3.
		 */
		public static final int[] attrsPreferenceHeader = { 16843039, 16843040, 2130969541, 2130969545 };
		public static final int attrsGradientColors_32 = 32;
		public static final int attrsViewStub_2 = 2;
		public static final int attrsGradientColors_33 = 33;
		public static final int attrsViewStub_3 = 3;
		public static final int attrsGradientColors_34 = 34;
		public static final int attrsViewStub_4 = 4;
		public static final int attrsGradientColors_35 = 35;
		public static final int attrsViewStub_5 = 5;
		public static final int attrsViewStub_6 = 6;
		/**
		 * Seventeen app attributes only, so attrsRecyclerView_N selects Attr.recyclerViewAttrN for
		 * N from 0 to 16.
		 */
		public static final int[] attrsRecyclerView = { 2130968812, 2130969036, 2130969080, 2130969085, 2130969727, 2130969728, 2130969729, 2130969730,
				2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969812, 2130969938, 2130969939 };
		public static final int attrsImageFilterColors_0 = 0;
		public static final int attrsViewStub_7 = 7;
		public static final int attrsImageFilterColors_1 = 1;
		public static final int attrsViewStub_8 = 8;
		public static final int attrsImageFilterColors_2 = 2;
		public static final int attrsViewStub_9 = 9;
		public static final int attrsImageFilterColors_3 = 3;
		/**
		 * Seven elements; two smaller identifiers at 0 and 1, then Attr.textInputLayoutAttr2 to
		 * Attr.textInputLayoutAttr6 at 2 to 6.
		 */
		public static final int[] attrsTextInputLayout = { 16842994, 16843062, 2130968623, 2130969566, 2130969811, 2130969856, 2130970125 };
		/**
		 * Positions 0 to 4 are smaller identifiers, 5 to 7 the compound-button-tint values, and 8
		 * to 9 Attr.viewStubAttr8 and Attr.viewStubAttr9.
		 */
		public static final int[] attrsViewStub = { 16843247, 16843248, 16843249, 16843627, 16843628, 2130969040, 2130969933, 2130969934, 2130969942, 2130969943 };
		/**
		 * Holds the same ten values in the same order as attrsViewStub, so the attrsViewStub_N and
		 * attrsViewStubCompat_N indices agree element for element.
		 */
		public static final int[] attrsViewStubCompat = { 16843247, 16843248, 16843249, 16843627, 16843628, 2130969040, 2130969933, 2130969934, 2130969942, 2130969943 };

		private Styleable() {
		}
	}
}
