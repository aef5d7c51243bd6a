/*
 * Holds a second table of the same kind of packed resource IDs, grouped into Compat-prefixed
 * holder classes with private constructors. Many entries carry the same values as AppResources,
 * for example CompatAttr.attr7f03002c and AppResources.Attr.attr7f03002c are both 2130903084, but
 * the sets differ: this table adds entries such as attr7f03008b and the styleable7f030103 array,
 * and has no styleable7f0300f7. Most fields here are constant initializers; static blocks are used
 * only for a few IDs, the styleable7f030103 indexes and the arrays.
 */
package app.res.compat;

/**
 * 资源常量
 */
public final class CompatResources {

  /**
   * Private, so neither this class nor its holders can be instantiated; every member is static.
   */
  private CompatResources() {
  }

  /**
   * Attribute IDs under 0x7F03; each value sharing a name with AppResources.Attr matches it, and
   * the extra 0x8B to 0x8F, 0xB5, 0xEF, 0xFD and 0x103 entries appear in styleable7f030103.
   */
  public static final class CompatAttr {
    /**
     * A constant initializer, so unlike AppResources.Attr.attr7f03002c it is inlined into readers
     * at compile time, though both hold 2130903084.
     */
    public static final int attr7f03002c = 2130903084;
    public static final int attr7f03008b = 2130903179;
    public static final int attr7f03008c = 2130903180;
    public static final int attr7f03008d = 2130903181;
    public static final int attr7f03008e = 2130903182;
    public static final int attr7f03008f = 2130903183;
    public static final int attr7f030091 = 2130903185;
    public static final int attr7f030093 = 2130903187;
    public static final int attr7f030094 = 2130903188;
    public static final int attr7f030095 = 2130903189;
    public static final int attr7f030096 = 2130903190;
    public static final int attr7f030097 = 2130903191;
    public static final int attr7f030098 = 2130903192;
    public static final int attr7f03009a = 2130903194;
    public static final int attr7f03009b = 2130903195;
    public static final int attr7f03009c = 2130903196;
    public static final int attr7f0300b5 = 2130903221;
    public static final int attr7f0300ee;
    public static final int attr7f0300ef = 2130903279;
    public static final int attr7f0300fd = 2130903293;
    public static final int attr7f030103 = 2130903299;
    public static final int attr7f030139 = 2130903353;

    static {
      // The only attribute here assigned at run time; 0x7F0300EE is 2130903278.
      attr7f0300ee = 2130903278;
    }

    private CompatAttr() {
    }
  }

  /**
   * Bool IDs: bool7f0500c4 is a constant here but a static-block value in AppResources.Bool, and
   * bool7f0500e6 (2131034342, 0x7F0500E6) and bool7f0500e8 are not in AppResources.Bool.
   */
  public static final class CompatBool {
    public static final int bool7f0500c4 = 2131034308;
    public static final int bool7f0500c5 = 2131034309;
    public static final int bool7f0500e6 = 2131034342;
    public static final int bool7f0500e8 = 2131034344;

    private CompatBool() {
    }
  }

  public static final class CompatColor {
    /**
     * Declarations begin with 0x76 and 0x77 ahead of 0x53; field order has no effect on values or
     * lookup.
     */
    public static final int color7f060076 = 2131099766;
    public static final int color7f060077 = 2131099767;
    public static final int color7f060053 = 2131099731;
    public static final int color7f060054 = 2131099732;
    public static final int color7f060055 = 2131099733;
    public static final int color7f060056 = 2131099734;
    public static final int color7f060057 = 2131099735;
    public static final int color7f060058 = 2131099736;
    public static final int color7f060059 = 2131099737;
    /**
     * Blank finals set in the static block below; the entries 0x5C to 0x5E and 0x66 to 0x68 exist
     * in this class but not in AppResources.Color2.
     */
    public static final int color7f06005c;
    public static final int color7f06005d;
    public static final int color7f06005e;
    public static final int color7f060066;
    public static final int color7f060067;
    public static final int color7f060068;
    public static final int color7f060069 = 2131099753;
    public static final int color7f06006a = 2131099754;
    public static final int color7f06006b = 2131099755;
    public static final int color7f06006c = 2131099756;
    public static final int color7f06006d = 2131099757;
    public static final int color7f06006e = 2131099758;
    public static final int color7f06006f = 2131099759;
    public static final int color7f060070 = 2131099760;
    public static final int color7f060071 = 2131099761;
    public static final int color7f060072 = 2131099762;
    public static final int color7f060073 = 2131099763;
    public static final int color7f060074 = 2131099764;
    public static final int color7f060075 = 2131099765;

    static {
      // Six run-time assignments, for example color7f06005c gets 2131099740, which is 0x7F060000
      // (2131099648) plus 0x5C (92).
      color7f06005c = 2131099740;
      color7f06005d = 2131099741;
      color7f06005e = 2131099742;
      color7f060066 = 2131099750;
      color7f060067 = 2131099751;
      color7f060068 = 2131099752;
    }

    private CompatColor() {
    }
  }

  /**
   * The same twelve dimension IDs as AppResources.Dimen, all constant initializers here, including
   * dimen7f0701c6, which AppResources sets in a static block.
   */
  public static final class CompatDimen {
    public static final int dimen7f0701bf = 2131165631;
    public static final int dimen7f0701c0 = 2131165632;
    public static final int dimen7f0701c1 = 2131165633;
    public static final int dimen7f0701c2 = 2131165634;
    public static final int dimen7f0701c3 = 2131165635;
    public static final int dimen7f0701c4 = 2131165636;
    public static final int dimen7f0701c5 = 2131165637;
    public static final int dimen7f0701c6 = 2131165638;
    public static final int dimen7f0701c7 = 2131165639;
    public static final int dimen7f0701c8 = 2131165640;
    public static final int dimen7f0701c9 = 2131165641;
    public static final int dimen7f0701ca = 2131165642;

    private CompatDimen() {
    }
  }

  /**
   * Drawable IDs; all but drawable7f08029a have initializers, so nearly the whole group is inlined
   * at compile time, unlike AppResources.Drawable2.
   */
  public static final class CompatDrawable {
    public static final int drawable7f080020 = 2131230752;
    public static final int drawable7f080021 = 2131230753;
    public static final int drawable7f080022 = 2131230754;
    public static final int drawable7f080023 = 2131230755;
    public static final int drawable7f080024 = 2131230756;
    public static final int drawable7f080025 = 2131230757;
    public static final int drawable7f080026 = 2131230758;
    public static final int drawable7f08002f = 2131230767;
    public static final int drawable7f080031 = 2131230769;
    public static final int drawable7f080032 = 2131230770;
    public static final int drawable7f080038 = 2131230776;
    public static final int drawable7f080039 = 2131230777;
    public static final int drawable7f080041 = 2131230785;
    public static final int drawable7f080044 = 2131230788;
    public static final int drawable7f08005d = 2131230813;
    public static final int drawable7f080068 = 2131230824;
    public static final int drawable7f080075 = 2131230837;
    public static final int drawable7f08028d = 2131231373;
    public static final int drawable7f08028e = 2131231374;
    public static final int drawable7f080298 = 2131231384;
    public static final int drawable7f080299 = 2131231385;
    public static final int drawable7f08029a;
    public static final int drawable7f0802a8 = 2131231400;
    public static final int drawable7f0802a9 = 2131231401;
    public static final int drawable7f0802ba = 2131231418;
    public static final int drawable7f0802bb = 2131231419;
    public static final int drawable7f080006 = 2131230726;
    public static final int drawable7f0802bc = 2131231420;
    public static final int drawable7f080007 = 2131230727;
    public static final int drawable7f0802bd = 2131231421;
    public static final int drawable7f080008 = 2131230728;
    public static final int drawable7f0802dc = 2131231452;
    public static final int drawable7f080009 = 2131230729;
    public static final int drawable7f0802dd = 2131231453;
    public static final int drawable7f08000a = 2131230730;
    public static final int drawable7f080300 = 2131231488;
    public static final int drawable7f08000b = 2131230731;
    public static final int drawable7f080301 = 2131231489;
    public static final int drawable7f08000c = 2131230732;
    public static final int drawable7f080302 = 2131231490;
    public static final int drawable7f08000d = 2131230733;
    public static final int drawable7f080303 = 2131231491;
    public static final int drawable7f08000e = 2131230734;
    /**
     * The run jumps from 0x303 to 0x307 here; AppResources.Drawable2 also lists 0x304 to 0x306,
     * 0x308 and 0x30C.
     */
    public static final int drawable7f080307 = 2131231495;
    public static final int drawable7f08000f = 2131230735;
    public static final int drawable7f080309 = 2131231497;
    public static final int drawable7f080010 = 2131230736;
    public static final int drawable7f08030a = 2131231498;
    public static final int drawable7f080011 = 2131230737;
    public static final int drawable7f08030b = 2131231499;
    public static final int drawable7f080012 = 2131230738;
    public static final int drawable7f08030e = 2131231502;
    public static final int drawable7f080013 = 2131230739;
    public static final int drawable7f080310 = 2131231504;
    public static final int drawable7f080014 = 2131230740;
    public static final int drawable7f080330 = 2131231536;
    public static final int drawable7f080015 = 2131230741;
    public static final int drawable7f080331 = 2131231537;
    public static final int drawable7f080016 = 2131230742;
    public static final int drawable7f080017 = 2131230743;
    public static final int drawable7f080018 = 2131230744;
    public static final int drawable7f080019 = 2131230745;
    public static final int drawable7f08001a = 2131230746;
    public static final int drawable7f08001b = 2131230747;
    public static final int drawable7f08001c = 2131230748;
    public static final int drawable7f08001d = 2131230749;
    public static final int drawable7f08001e = 2131230750;
    public static final int drawable7f08001f = 2131230751;

    static {
      // 2131231386 is 0x7F08029A; AppResources.Drawable2 has no field of this name.
      drawable7f08029a = 2131231386;
    }

    private CompatDrawable() {
    }
  }

  /**
   * A single fraction ID, 2131296261 (0x7F090005), as a constant rather than the static-block
   * value used in AppResources.Fraction.
   */
  public static final class CompatFraction {
    public static final int fraction7f090005 = 2131296261;

    private CompatFraction() {
    }
  }

  /**
   * Seven ID values matching AppResources.Id one for one; here all are inlined constants.
   */
  public static final class CompatId {
    public static final int id7f0b0028 = 2131427368;
    public static final int id7f0b009b = 2131427483;
    public static final int id7f0b009c = 2131427484;
    public static final int id7f0b00a3 = 2131427491;
    public static final int id7f0b00a4 = 2131427492;
    public static final int id7f0b00a8 = 2131427496;
    public static final int id7f0b00a9 = 2131427497;

    private CompatId() {
    }
  }

  /**
   * Named CompatInteger, so unlike AppResources.Integer it does not hide java.lang.Integer inside
   * its enclosing class.
   */
  public static final class CompatInteger {
    public static final int integer7f0e0099 = 2131624089;

    private CompatInteger() {
    }
  }

  /**
   * String IDs identical to AppResources.Str: seven constants from 0x7F0F00EC to 0x7F0F0163.
   */
  public static final class CompatStr {
    public static final int str7f0f00ec = 2131689708;
    public static final int str7f0f00ed = 2131689709;
    public static final int str7f0f00ef = 2131689711;
    public static final int str7f0f00f2 = 2131689714;
    public static final int str7f0f00f4 = 2131689716;
    public static final int str7f0f0162 = 2131689826;
    public static final int str7f0f0163 = 2131689827;

    private CompatStr() {
    }
  }

  /**
   * 属性数组及其下标
   */
  public static final class CompatStyleable {
    /**
     * Index constants for styleable01010513 start here at 2; indexes 0 and 1 for the same array
     * are declared further down, and field order does not matter.
     */
    public static final int styleable01010513_010101a1 = 2;
    public static final int styleable01010513_010101a2 = 3;
    public static final int styleable01010513_010101a3 = 4;
    public static final int styleable01010513_010101a4 = 5;
    public static final int styleable01010513_01010201 = 6;
    public static final int styleable01010513_0101020b = 7;
    public static final int styleable01010513_01010510 = 8;
    public static final int styleable01010513_01010511 = 9;
    public static final int styleable01010513_01010512 = 10;
    public static final int styleable01010513_01010513 = 11;
    public static final int styleable01010514_010101a5 = 0;
    public static final int styleable01010514_01010514 = 1;
    /**
     * Indexes into styleable7f030103, assigned in the static block: the three framework IDs take 0
     * to 2 and the nine app IDs take 3 to 11.
     */
    public static final int styleable7f030103_010100c4;
    public static final int styleable7f030103_010100eb;
    public static final int styleable7f030103_010100f1;
    public static final int styleable7f030103_7f03008b;
    public static final int styleable7f030103_7f03008c;
    public static final int styleable7f030103_7f03008d;
    public static final int styleable7f030103_7f03008e;
    public static final int styleable7f030103_7f03008f;
    public static final int styleable7f030103_7f0300b5;
    public static final int styleable7f030103_7f0300ef;
    public static final int styleable7f030103_7f0300fd;
    public static final int styleable7f030103_7f030103;
    public static final int styleable7f03002c_010101a5 = 0;
    public static final int styleable7f03002c_0101031f = 1;
    public static final int styleable7f03002c_7f03002c = 2;
    public static final int styleable7f030099_7f030093 = 0;
    public static final int styleable7f030099_7f030094 = 1;
    public static final int styleable7f030099_7f030095 = 2;
    public static final int styleable7f030099_7f030096 = 3;
    public static final int styleable7f030099_7f030097 = 4;
    public static final int styleable7f030099_7f030098 = 5;
    public static final int styleable7f030099_7f030099 = 6;
    public static final int styleable7f030139_01010532 = 0;
    public static final int styleable7f030139_01010533 = 1;
    public static final int styleable7f030139_0101053f = 2;
    public static final int styleable7f030139_0101056f = 3;
    public static final int styleable7f030139_01010570 = 4;
    public static final int styleable7f030139_7f030091 = 5;
    public static final int styleable7f030139_7f03009a = 6;
    public static final int styleable7f030139_7f03009b = 7;
    public static final int styleable7f030139_7f03009c = 8;
    public static final int styleable7f030139_7f030139 = 9;
    /**
     * Indexes 0 and 1 of styleable01010513 point to 16843165 (0x0101019D) and 16843166
     * (0x0101019E).
     */
    public static final int styleable01010513_0101019d = 0;
    public static final int styleable01010513_0101019e = 1;
    /**
     * The arrays are declared without initializers and built in the static block, so this class
     * owns separate array objects even where contents equal those in AppResources.Styleable; ==
     * between them is false.
     */
    public static final int[] styleable7f03002c;
    public static final int[] styleable7f030099;
    public static final int[] styleable7f030139;
    public static final int[] styleable01010513;
    public static final int[] styleable01010514;
    public static final int[] styleable7f030103;

    static {
      // Each index must match its ID's position in styleable7f030103 below; that array has twelve
      // elements, so valid indexes are 0 to 11.
      styleable7f030103_010100c4 = 0;
      styleable7f030103_010100eb = 1;
      styleable7f030103_010100f1 = 2;
      styleable7f030103_7f03008b = 3;
      styleable7f030103_7f03008c = 4;
      styleable7f030103_7f03008d = 5;
      styleable7f030103_7f03008e = 6;
      styleable7f030103_7f03008f = 7;
      styleable7f030103_7f0300b5 = 8;
      styleable7f030103_7f0300ef = 9;
      styleable7f030103_7f0300fd = 10;
      styleable7f030103_7f030103 = 11;
      // Same three IDs as AppResources.Styleable.styleable7f03002c in the same order, so the
      // shared index constants 0 to 2 apply to both.
      styleable7f03002c = new int[]{16843173, 16843551, 2130903084};
      // Seven app attributes 0x7F030093 to 0x7F030099; the last, 2130903193, has no CompatAttr
      // field, so in this class it appears only as this literal.
      styleable7f030099 = new int[]{2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192,
          2130903193};
      // Ten IDs, framework ones at 0 to 4 and app ones at 5 to 9, matching the styleable7f030139
      // index constants above.
      styleable7f030139 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903185, 2130903194,
          2130903195, 2130903196, 2130903353};
      // Twelve framework IDs 0x0101019D to 0x01010513 in ascending order, indexed 0 to 11 by the
      // styleable01010513 constants.
      styleable01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
          16843275, 16844048, 16844049, 16844050, 16844051};
      // Two framework IDs: 0x010101A5 at index 0 and 0x01010514 at index 1.
      styleable01010514 = new int[]{16843173, 16844052};
      // 16842948, 16842987 and 16842993 are 0x010100C4, 0x010100EB and 0x010100F1; the rest match
      // CompatAttr values, for example 2130903179 is attr7f03008b at index 3 and 2130903299 is
      // attr7f030103 at index 11.
      styleable7f030103 = new int[]{16842948, 16842987, 16842993, 2130903179, 2130903180, 2130903181,
          2130903182, 2130903183, 2130903221, 2130903279, 2130903293, 2130903299};
    }

    /**
     * Keeps the styleable holder from being instantiated; it only carries static arrays and
     * indexes.
     */
    private CompatStyleable() {
    }
  }
}
