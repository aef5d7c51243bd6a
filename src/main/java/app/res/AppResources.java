/*
 * Maps resource names to packed Android resource ID integers, grouped by resource type into nested
 * holder classes that cannot be instantiated. The names follow the IDs in hex while the values are
 * decimal, so attr7f03002c holds 2130903084, which is 0x7F03002C. Styleable pairs int arrays of
 * attribute IDs with index constants that give each attribute's position in its array. Some fields
 * get their value in a static block rather than an initializer, which changes how the compiler
 * treats them but not the number they hold.
 */
package app.res;

/**
 * 资源常量
 */
public final class AppResources {
  /**
   * Private, so the outer class only serves as a namespace for the nested holders and cannot be
   * created.
   */
  private AppResources() {
  }

  /**
   * Attribute IDs: the top byte 0x7F marks the app package and the next byte 0x03 the type, so
   * these values lie between 0x7F030000 (2130903040) and 0x7F03FFFF.
   */
  public static final class Attr {
    /**
     * Declared without an initializer and assigned in the static block, so it is not a
     * compile-time constant: readers load it at run time, and it cannot serve as a switch case
     * label or an annotation value.
     */
    public static final int attr7f03002c;
    /**
     * Has a constant initializer, so 2130903185 (0x7F030091) is copied into every class that reads
     * it at compile time; changing the value means recompiling those readers too.
     */
    public static final int attr7f030091 = 2130903185;
    public static final int attr7f030093 = 2130903187;
    public static final int attr7f030094 = 2130903188;
    public static final int attr7f030095 = 2130903189;
    public static final int attr7f030096 = 2130903190;
    public static final int attr7f030097 = 2130903191;
    public static final int attr7f030098 = 2130903192;
    public static final int attr7f030099 = 2130903193;
    public static final int attr7f03009a = 2130903194;
    public static final int attr7f03009b = 2130903195;
    public static final int attr7f03009c = 2130903196;
    public static final int attr7f0300d7;
    public static final int attr7f0300e9 = 2130903273;
    public static final int attr7f0300f7 = 2130903287;
    public static final int attr7f030139 = 2130903353;

    static {
      // Runs once when Attr is first initialized; both blank finals must be assigned here exactly
      // once or the class does not compile.
      attr7f03002c = 2130903084;
      attr7f0300d7 = 2130903255;
    }

    private Attr() {
    }
  }

  /**
   * Bool IDs use type byte 0x05: bool7f05001b is 0x7F05001B, which is 2130706432 plus 0x05001B
   * (327707), giving 2131034139.
   */
  public static final class Bool {
    public static final int bool7f05001b = 2131034139;
    public static final int bool7f05001c = 2131034140;
    public static final int bool7f0500c4;
    public static final int bool7f0500c5 = 2131034309;

    static {
      // The only bool set at run time; the other three are inlined constants.
      bool7f0500c4 = 2131034308;
    }

    private Bool() {
    }
  }

  /**
   * Color IDs under type byte 0x06, spanning 0x7F060053 to 0x7F060077.
   */
  public static final class Color2 {
    public static final int color7f060053 = 2131099731;
    public static final int color7f060054 = 2131099732;
    public static final int color7f060055 = 2131099733;
    public static final int color7f060056 = 2131099734;
    public static final int color7f060057 = 2131099735;
    public static final int color7f060058;
    public static final int color7f060059;
    public static final int color7f060069 = 2131099753;
    public static final int color7f06006a = 2131099754;
    public static final int color7f06006b;
    public static final int color7f06006c = 2131099756;
    public static final int color7f06006d = 2131099757;
    public static final int color7f06006e;
    public static final int color7f06006f = 2131099759;
    public static final int color7f060070 = 2131099760;
    public static final int color7f060071;
    public static final int color7f060072 = 2131099762;
    public static final int color7f060073;
    public static final int color7f060074;
    public static final int color7f060075;
    public static final int color7f060076;
    public static final int color7f060077;

    static {
      // Ten of the color fields are blank finals filled here, numbered like the constants beside
      // them, for example color7f060058 gets 2131099736, which is 0x7F060058.
      color7f060058 = 2131099736;
      color7f060059 = 2131099737;
      color7f06006b = 2131099755;
      color7f06006e = 2131099758;
      color7f060071 = 2131099761;
      color7f060073 = 2131099763;
      color7f060074 = 2131099764;
      color7f060075 = 2131099765;
      color7f060076 = 2131099766;
      color7f060077 = 2131099767;
    }

    private Color2() {
    }
  }

  /**
   * Dimension IDs under type byte 0x07: twelve consecutive entries from 0x7F0701BF (2131165631)
   * through 0x7F0701CA (2131165642).
   */
  public static final class Dimen {
    public static final int dimen7f0701bf = 2131165631;
    public static final int dimen7f0701c0 = 2131165632;
    public static final int dimen7f0701c1 = 2131165633;
    public static final int dimen7f0701c2 = 2131165634;
    public static final int dimen7f0701c3 = 2131165635;
    public static final int dimen7f0701c4 = 2131165636;
    public static final int dimen7f0701c5 = 2131165637;
    public static final int dimen7f0701c6;
    public static final int dimen7f0701c7 = 2131165639;
    public static final int dimen7f0701c8 = 2131165640;
    public static final int dimen7f0701c9 = 2131165641;
    public static final int dimen7f0701ca = 2131165642;

    static {
      // The lone dimen assigned at run time; its neighbours are constants.
      dimen7f0701c6 = 2131165638;
    }

    private Dimen() {
    }
  }

  /**
   * Drawable IDs under type byte 0x08; most are blank finals set in the static block, and only the
   * nine with initializers are compile-time constants.
   */
  public static final class Drawable2 {
    public static final int drawable7f080020;
    public static final int drawable7f080021;
    public static final int drawable7f080022;
    public static final int drawable7f080023;
    public static final int drawable7f080024;
    public static final int drawable7f080025;
    public static final int drawable7f080026;
    public static final int drawable7f08002f;
    public static final int drawable7f080031;
    public static final int drawable7f080032;
    public static final int drawable7f080038;
    public static final int drawable7f080039;
    public static final int drawable7f080041 = 2131230785;
    public static final int drawable7f080044 = 2131230788;
    public static final int drawable7f08005d;
    public static final int drawable7f080068 = 2131230824;
    public static final int drawable7f080075 = 2131230837;
    public static final int drawable7f08028d;
    public static final int drawable7f08028e = 2131231374;
    public static final int drawable7f080298;
    public static final int drawable7f080299 = 2131231385;
    public static final int drawable7f0802a8;
    public static final int drawable7f0802a9;
    public static final int drawable7f0802ba = 2131231418;
    public static final int drawable7f0802bb = 2131231419;
    public static final int drawable7f0802bc;
    /**
     * Declaration order has no effect on the values: low 0x7F08000x entries are interleaved with
     * 0x7F0803xx ones, and each still gets its own ID in the static block.
     */
    public static final int drawable7f080006;
    public static final int drawable7f0802bd;
    public static final int drawable7f080007;
    public static final int drawable7f0802dc;
    public static final int drawable7f080008;
    public static final int drawable7f0802dd;
    public static final int drawable7f080009;
    public static final int drawable7f080300;
    public static final int drawable7f08000a;
    public static final int drawable7f080301;
    public static final int drawable7f08000b;
    public static final int drawable7f080302;
    public static final int drawable7f08000c;
    public static final int drawable7f080303;
    public static final int drawable7f08000d;
    public static final int drawable7f080304;
    public static final int drawable7f08000e;
    public static final int drawable7f080305;
    public static final int drawable7f08000f;
    public static final int drawable7f080306;
    public static final int drawable7f080010;
    public static final int drawable7f080307;
    public static final int drawable7f080011;
    public static final int drawable7f080308;
    public static final int drawable7f080012;
    /**
     * The only field in this interleaved run with an initializer; its neighbours get their values
     * in the static block.
     */
    public static final int drawable7f080309 = 2131231497;
    public static final int drawable7f080013;
    public static final int drawable7f08030a;
    public static final int drawable7f080014;
    public static final int drawable7f08030b;
    public static final int drawable7f080015;
    public static final int drawable7f08030c;
    public static final int drawable7f080016;
    public static final int drawable7f08030e;
    public static final int drawable7f080017;
    public static final int drawable7f080310;
    public static final int drawable7f080018;
    public static final int drawable7f080330;
    public static final int drawable7f080019;
    public static final int drawable7f080331;
    public static final int drawable7f08001a;
    public static final int drawable7f08001b;
    public static final int drawable7f08001c;
    public static final int drawable7f08001d;
    public static final int drawable7f08001e;
    public static final int drawable7f08001f;

    static {
      // Every blank final above must be assigned exactly once here; dropping a line is a compile
      // error rather than a silent zero.
      drawable7f080020 = 2131230752;
      drawable7f080021 = 2131230753;
      drawable7f080022 = 2131230754;
      drawable7f080023 = 2131230755;
      drawable7f080024 = 2131230756;
      drawable7f080025 = 2131230757;
      drawable7f080026 = 2131230758;
      drawable7f08002f = 2131230767;
      drawable7f080031 = 2131230769;
      drawable7f080032 = 2131230770;
      drawable7f080038 = 2131230776;
      drawable7f080039 = 2131230777;
      drawable7f08005d = 2131230813;
      drawable7f08028d = 2131231373;
      drawable7f080298 = 2131231384;
      drawable7f0802a8 = 2131231400;
      drawable7f0802a9 = 2131231401;
      drawable7f0802bc = 2131231420;
      drawable7f080006 = 2131230726;
      drawable7f0802bd = 2131231421;
      drawable7f080007 = 2131230727;
      drawable7f0802dc = 2131231452;
      drawable7f080008 = 2131230728;
      drawable7f0802dd = 2131231453;
      drawable7f080009 = 2131230729;
      drawable7f080300 = 2131231488;
      drawable7f08000a = 2131230730;
      drawable7f080301 = 2131231489;
      drawable7f08000b = 2131230731;
      drawable7f080302 = 2131231490;
      drawable7f08000c = 2131230732;
      drawable7f080303 = 2131231491;
      drawable7f08000d = 2131230733;
      drawable7f080304 = 2131231492;
      drawable7f08000e = 2131230734;
      drawable7f080305 = 2131231493;
      drawable7f08000f = 2131230735;
      drawable7f080306 = 2131231494;
      drawable7f080010 = 2131230736;
      drawable7f080307 = 2131231495;
      drawable7f080011 = 2131230737;
      drawable7f080308 = 2131231496;
      drawable7f080012 = 2131230738;
      drawable7f080013 = 2131230739;
      drawable7f08030a = 2131231498;
      drawable7f080014 = 2131230740;
      drawable7f08030b = 2131231499;
      drawable7f080015 = 2131230741;
      drawable7f08030c = 2131231500;
      drawable7f080016 = 2131230742;
      drawable7f08030e = 2131231502;
      drawable7f080017 = 2131230743;
      drawable7f080310 = 2131231504;
      drawable7f080018 = 2131230744;
      drawable7f080330 = 2131231536;
      drawable7f080019 = 2131230745;
      drawable7f080331 = 2131231537;
      drawable7f08001a = 2131230746;
      drawable7f08001b = 2131230747;
      drawable7f08001c = 2131230748;
      drawable7f08001d = 2131230749;
      drawable7f08001e = 2131230750;
      drawable7f08001f = 2131230751;
    }

    private Drawable2() {
    }
  }

  /**
   * Fraction IDs, type byte 0x09; the single entry 0x7F090005 is 2131296261.
   */
  public static final class Fraction {
    public static final int fraction7f090005;

    static {
      fraction7f090005 = 2131296261;
    }

    private Fraction() {
    }
  }

  /**
   * ID values under type byte 0x0B; for example id7f0b0028 is 0x7F0B0028, which is 2131427368.
   */
  public static final class Id {
    public static final int id7f0b0028 = 2131427368;
    public static final int id7f0b009b;
    public static final int id7f0b009c;
    public static final int id7f0b00a3;
    public static final int id7f0b00a4 = 2131427492;
    public static final int id7f0b00a8 = 2131427496;
    public static final int id7f0b00a9 = 2131427497;

    static {
      id7f0b009b = 2131427483;
      id7f0b009c = 2131427484;
      id7f0b00a3 = 2131427491;
    }

    private Id() {
    }
  }

  /**
   * Inside AppResources the simple name Integer resolves to this nested class, so code placed here
   * must write java.lang.Integer to mean the boxed type.
   */
  public static final class Integer {
    public static final int integer7f0e0099;

    static {
      integer7f0e0099 = 2131624089;
    }

    private Integer() {
    }
  }

  /**
   * String IDs under type byte 0x0F; unlike the other holders, all seven are constant initializers
   * and there is no static block.
   */
  public static final class Str {
    public static final int str7f0f00ec = 2131689708;
    public static final int str7f0f00ed = 2131689709;
    public static final int str7f0f00ef = 2131689711;
    public static final int str7f0f00f2 = 2131689714;
    public static final int str7f0f00f4 = 2131689716;
    public static final int str7f0f0162 = 2131689826;
    public static final int str7f0f0163 = 2131689827;

    private Str() {
    }
  }

  /**
   * 属性数组及其下标
   */
  public static final class Styleable {
    /**
     * Each styleableX_Y index names array X and attribute Y, and its value is where Y's ID sits in
     * X: 0x0101019D is 16843165, the first element of styleable01010513, hence 0.
     */
    public static final int styleable01010513_0101019d;
    public static final int styleable01010513_0101019e;
    public static final int styleable01010513_010101a1;
    public static final int styleable01010513_010101a2;
    public static final int styleable01010513_010101a3;
    public static final int styleable01010513_010101a4;
    public static final int styleable01010513_01010201;
    public static final int styleable01010513_0101020b;
    public static final int styleable01010513_01010510;
    public static final int styleable01010513_01010511;
    public static final int styleable01010513_01010512;
    public static final int styleable01010513_01010513;
    public static final int styleable01010514_010101a5;
    public static final int styleable01010514_01010514;
    /**
     * The only two indexes with initializers: 0 and 1 point to 2130903273 (0x7F0300E9) and
     * 2130903287 (0x7F0300F7) in styleable7f0300f7.
     */
    public static final int styleable7f0300f7_7f0300e9 = 0;
    public static final int styleable7f0300f7_7f0300f7 = 1;
    public static final int styleable7f03002c_010101a5;
    public static final int styleable7f03002c_0101031f;
    public static final int styleable7f03002c_7f03002c;
    public static final int styleable7f030099_7f030093;
    public static final int styleable7f030099_7f030094;
    public static final int styleable7f030099_7f030095;
    public static final int styleable7f030099_7f030096;
    public static final int styleable7f030099_7f030097;
    public static final int styleable7f030099_7f030098;
    public static final int styleable7f030099_7f030099;
    public static final int styleable7f030139_01010532;
    public static final int styleable7f030139_01010533;
    public static final int styleable7f030139_0101053f;
    public static final int styleable7f030139_0101056f;
    public static final int styleable7f030139_01010570;
    public static final int styleable7f030139_7f030091;
    public static final int styleable7f030139_7f03009a;
    public static final int styleable7f030139_7f03009b;
    public static final int styleable7f030139_7f03009c;
    public static final int styleable7f030139_7f030139;
    /**
     * The arrays mix framework attribute IDs (top byte 0x01) with app ones (0x7F) and, as filled
     * below, are in ascending order, which keeps the 0x01 entries first.
     */
    public static final int[] styleable7f0300f7;
    public static final int[] styleable7f03002c;
    public static final int[] styleable7f030099;
    public static final int[] styleable7f030139;
    public static final int[] styleable01010513;
    public static final int[] styleable01010514;

    static {
      // These indexes must stay in step with the arrays below: inserting or reordering an element
      // without renumbering here makes an index read a different attribute.
      styleable01010513_0101019d = 0;
      styleable01010513_0101019e = 1;
      styleable01010513_010101a1 = 2;
      styleable01010513_010101a2 = 3;
      styleable01010513_010101a3 = 4;
      styleable01010513_010101a4 = 5;
      styleable01010513_01010201 = 6;
      styleable01010513_0101020b = 7;
      styleable01010513_01010510 = 8;
      styleable01010513_01010511 = 9;
      styleable01010513_01010512 = 10;
      // Index 11 is the last slot of the twelve-element styleable01010513 array, whose final
      // element 16844051 is 0x01010513 itself.
      styleable01010513_01010513 = 11;
      styleable01010514_010101a5 = 0;
      styleable01010514_01010514 = 1;
      styleable7f03002c_010101a5 = 0;
      styleable7f03002c_0101031f = 1;
      styleable7f03002c_7f03002c = 2;
      styleable7f030099_7f030093 = 0;
      styleable7f030099_7f030094 = 1;
      styleable7f030099_7f030095 = 2;
      styleable7f030099_7f030096 = 3;
      styleable7f030099_7f030097 = 4;
      styleable7f030099_7f030098 = 5;
      styleable7f030099_7f030099 = 6;
      styleable7f030139_01010532 = 0;
      styleable7f030139_01010533 = 1;
      styleable7f030139_0101053f = 2;
      styleable7f030139_0101056f = 3;
      styleable7f030139_01010570 = 4;
      styleable7f030139_7f030091 = 5;
      styleable7f030139_7f03009a = 6;
      styleable7f030139_7f03009b = 7;
      styleable7f030139_7f03009c = 8;
      styleable7f030139_7f030139 = 9;
      // Two app attribute IDs, the same numbers as Attr.attr7f0300e9 and Attr.attr7f0300f7; the
      // array stores literals, so changing an Attr value does not change it.
      styleable7f0300f7 = new int[]{2130903273, 2130903287};
      // 16843173 is 0x010101A5 and 16843551 is 0x0101031F, matching index constants 0 and 1;
      // 2130903084 equals Attr.attr7f03002c at index 2.
      styleable7f03002c = new int[]{16843173, 16843551, 2130903084};
      // Seven consecutive app attributes 2130903187 through 2130903193, that is 0x7F030093 to
      // 0x7F030099, at indexes 0 to 6.
      styleable7f030099 = new int[]{2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192,
          2130903193};
      // Five framework IDs (0x01010532 to 0x01010570) fill indexes 0 to 4, then five app IDs fill
      // 5 to 9, ending with 2130903353, which is 0x7F030139.
      styleable7f030139 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903185, 2130903194,
          2130903195, 2130903196, 2130903353};
      // Twelve framework IDs in the order the index constants 0 to 11 above assume, for example
      // 16843265 is 0x01010201 at index 6.
      styleable01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
          16843275, 16844048, 16844049, 16844050, 16844051};
      // 16843173 (0x010101A5) at index 0 and 16844052 (0x01010514) at index 1; the first also
      // opens styleable7f03002c.
      styleable01010514 = new int[]{16843173, 16844052};
    }

    /**
     * Private constructor, as in every nested holder here: these classes only carry static data.
     */
    private Styleable() {
    }
  }
}
