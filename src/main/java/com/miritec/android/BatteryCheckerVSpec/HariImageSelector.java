/*
 * Maps an integer level and a pattern number to an Android drawable resource id. Each pattern
 * picks one image set, and the level picks one image within that set. Patterns 0 and 1 share a set
 * with a separate image for each level from 0 to 100, and patterns 2 and 3 use eleven images that
 * step once every ten levels. Pattern 4 has its own per-level set, and every other pattern value
 * falls into a fourth per-level set. A level outside 0 to 100 gets that set's middle image instead
 * of an error, and the one static method keeps no state, so calls can come in any order.
 */
package com.miritec.android.BatteryCheckerVSpec;

import android.util.Log;

/**
 * Holds only the static lookup and declares no fields, so nothing carries over between calls and
 * the result depends only on the two arguments.
 */
public final class HariImageSelector {

	/**
	 * Returns an R.drawable id in two steps: an if/else chain on pattern, then a switch on level
	 * inside the chosen branch. Pattern is tested as 0 or 1, then 2 or 3, then 4, and everything
	 * else, including negative values and anything from 5 up, goes to the last set. Every switch
	 * ends in a default, so a level below 0 or above 100 still yields an image. Example: pattern 1
	 * with level 73 gives hari_73, while pattern 9 with level 73 gives pattern5_hari_073.
	 */
	static public int getHariImage(int level, int pattern) {
		// Has no initial value. The return at the end compiles only because each of the four
		// branches ends in a switch with a default, so every path assigns it. Dropping a default,
		// or adding a pattern branch without one, makes the method fail to compile rather than
		// return an unset value.
		int image_res;
		// Logs the raw inputs at debug level on every call, before any range handling. An
		// out-of-range level therefore shows up in the log even though the returned image gives no
		// sign of it.
		Log.d("BatteryCheckerVSpec", "HariSetting - getHariImage() patern : "+pattern+" level : "+level);
		
		// Nothing below tells pattern 0 from pattern 1, so both return exactly the same image for
		// every level.
		if(pattern == 0 || pattern == 1) {
		// One case per level from 0 to 100, each naming the image with the same number, so the
		// image index is the level itself with no scaling or rounding.
		switch(level){
		case 0: 	image_res = R.drawable.hari_0 ; break;
		case 1: 	image_res = R.drawable.hari_1 ; break;
		case 2: 	image_res = R.drawable.hari_2 ; break;
		case 3: 	image_res = R.drawable.hari_3 ; break;
		case 4: 	image_res = R.drawable.hari_4 ; break;
		case 5: 	image_res = R.drawable.hari_5 ; break;
		case 6: 	image_res = R.drawable.hari_6 ; break;
		case 7: 	image_res = R.drawable.hari_7 ; break;
		case 8: 	image_res = R.drawable.hari_8 ; break;
		case 9: 	image_res = R.drawable.hari_9 ; break;
		case 10: 	image_res = R.drawable.hari_10 ; break;

		case 11: 	image_res = R.drawable.hari_11 ; break;
		case 12: 	image_res = R.drawable.hari_12 ; break;
		case 13: 	image_res = R.drawable.hari_13 ; break;
		case 14: 	image_res = R.drawable.hari_14 ; break;
		case 15: 	image_res = R.drawable.hari_15 ; break;
		case 16: 	image_res = R.drawable.hari_16 ; break;
		case 17: 	image_res = R.drawable.hari_17 ; break;
		case 18: 	image_res = R.drawable.hari_18 ; break;
		case 19: 	image_res = R.drawable.hari_19 ; break;
		case 20: 	image_res = R.drawable.hari_20 ; break;
		
		case 21: 	image_res = R.drawable.hari_21 ; break;
		case 22: 	image_res = R.drawable.hari_22 ; break;
		case 23: 	image_res = R.drawable.hari_23 ; break;
		case 24: 	image_res = R.drawable.hari_24 ; break;
		case 25: 	image_res = R.drawable.hari_25 ; break;
		case 26: 	image_res = R.drawable.hari_26 ; break;
		case 27: 	image_res = R.drawable.hari_27 ; break;
		case 28: 	image_res = R.drawable.hari_28 ; break;
		case 29: 	image_res = R.drawable.hari_29 ; break;
		case 30: 	image_res = R.drawable.hari_30 ; break;
		
		case 31: 	image_res = R.drawable.hari_31 ; break;
		case 32: 	image_res = R.drawable.hari_32 ; break;
		case 33: 	image_res = R.drawable.hari_33 ; break;
		case 34: 	image_res = R.drawable.hari_34 ; break;
		case 35: 	image_res = R.drawable.hari_35 ; break;
		case 36: 	image_res = R.drawable.hari_36 ; break;
		case 37: 	image_res = R.drawable.hari_37 ; break;
		case 38: 	image_res = R.drawable.hari_38 ; break;
		case 39: 	image_res = R.drawable.hari_39 ; break;
		case 40: 	image_res = R.drawable.hari_40 ; break;
		
		case 41: 	image_res = R.drawable.hari_41 ; break;
		case 42: 	image_res = R.drawable.hari_42 ; break;
		case 43: 	image_res = R.drawable.hari_43 ; break;
		case 44: 	image_res = R.drawable.hari_44 ; break;
		case 45: 	image_res = R.drawable.hari_45 ; break;
		case 46: 	image_res = R.drawable.hari_46 ; break;
		case 47: 	image_res = R.drawable.hari_47 ; break;
		case 48: 	image_res = R.drawable.hari_48 ; break;
		case 49: 	image_res = R.drawable.hari_49 ; break;
		case 50: 	image_res = R.drawable.hari_50 ; break;
		
		case 51: 	image_res = R.drawable.hari_51 ; break;
		case 52: 	image_res = R.drawable.hari_52 ; break;
		case 53: 	image_res = R.drawable.hari_53 ; break;
		case 54: 	image_res = R.drawable.hari_54 ; break;
		case 55: 	image_res = R.drawable.hari_55 ; break;
		case 56: 	image_res = R.drawable.hari_56 ; break;
		case 57: 	image_res = R.drawable.hari_57 ; break;
		case 58: 	image_res = R.drawable.hari_58 ; break;
		case 59: 	image_res = R.drawable.hari_59 ; break;
		case 60: 	image_res = R.drawable.hari_60 ; break;
		
		case 61: 	image_res = R.drawable.hari_61 ; break;
		case 62: 	image_res = R.drawable.hari_62 ; break;
		case 63: 	image_res = R.drawable.hari_63 ; break;
		case 64: 	image_res = R.drawable.hari_64 ; break;
		case 65: 	image_res = R.drawable.hari_65 ; break;
		case 66: 	image_res = R.drawable.hari_66 ; break;
		case 67: 	image_res = R.drawable.hari_67 ; break;
		case 68: 	image_res = R.drawable.hari_68 ; break;
		case 69: 	image_res = R.drawable.hari_69 ; break;
		case 70: 	image_res = R.drawable.hari_70 ; break;
		
		case 71: 	image_res = R.drawable.hari_71 ; break;
		case 72: 	image_res = R.drawable.hari_72 ; break;
		case 73: 	image_res = R.drawable.hari_73 ; break;
		case 74: 	image_res = R.drawable.hari_74 ; break;
		case 75: 	image_res = R.drawable.hari_75 ; break;
		case 76: 	image_res = R.drawable.hari_76 ; break;
		case 77: 	image_res = R.drawable.hari_77 ; break;
		case 78: 	image_res = R.drawable.hari_78 ; break;
		case 79: 	image_res = R.drawable.hari_79 ; break;
		case 80: 	image_res = R.drawable.hari_80 ; break;
		
		case 81: 	image_res = R.drawable.hari_81 ; break;
		case 82: 	image_res = R.drawable.hari_82 ; break;
		case 83: 	image_res = R.drawable.hari_83 ; break;
		case 84: 	image_res = R.drawable.hari_84 ; break;
		case 85: 	image_res = R.drawable.hari_85 ; break;
		case 86: 	image_res = R.drawable.hari_86 ; break;
		case 87: 	image_res = R.drawable.hari_87 ; break;
		case 88: 	image_res = R.drawable.hari_88 ; break;
		case 89: 	image_res = R.drawable.hari_89 ; break;
		case 90: 	image_res = R.drawable.hari_90 ; break;
		
		case 91: 	image_res = R.drawable.hari_91 ; break;
		case 92: 	image_res = R.drawable.hari_92 ; break;
		case 93: 	image_res = R.drawable.hari_93 ; break;
		case 94: 	image_res = R.drawable.hari_94 ; break;
		case 95: 	image_res = R.drawable.hari_95 ; break;
		case 96: 	image_res = R.drawable.hari_96 ; break;
		case 97: 	image_res = R.drawable.hari_97 ; break;
		case 98: 	image_res = R.drawable.hari_98 ; break;
		case 99: 	image_res = R.drawable.hari_99 ; break;
		// Level 100 is the highest value with its own case, and anything above it drops to the
		// default.
		case 100: 	image_res = R.drawable.hari_100 ; break;
		
		// Catches levels under 0 or over 100 and returns the level-50 image. For example, level -1
		// and level 101 both come back as hari_50, so a caller cannot detect bad input from the
		// result alone.
		default: 	image_res = R.drawable.hari_50 ; break;
		}//level.
		}
		else if(pattern == 2 || pattern == 3){ //Patern 2, 3
			// Only patterns 2 and 3 reach this switch, so the false arm of every ternary below
			// always means pattern 3. Each image here covers a band of ten levels, and level 0 has
			// an image of its own.
			switch(level){
			// Level 0 alone gets the _00 image. Every level from 1 upward already falls in a band
			// and shows at least the _01 image.
			case 0: 	image_res = pattern ==2 ? 	R.drawable.patern2_00 : R.drawable.patern3_00; break;
			
			// These empty cases fall through to the assignment under case 10, so levels 1 through
			// 10 share one image. Each later group works the same way, with its upper bound
			// included. Example: pattern 2 with level 37 runs from case 37 down to case 40 and
			// returns patern2_04.
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:		image_res = pattern ==2 ? 	R.drawable.patern2_01 : R.drawable.patern3_01; break;	
			
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			// The band number equals the level divided by ten, rounded up. For example, 11 and 15
			// and 20 all give _02, while 21 starts _03. A level that lands exactly on a multiple
			// of ten stays in the lower band.
			case 20:		image_res = pattern ==2 ? 	R.drawable.patern2_02 : R.drawable.patern3_02; break;
			
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:		image_res = pattern ==2 ? 	R.drawable.patern2_03 : R.drawable.patern3_03; break;
			
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:		image_res = pattern ==2 ? 	R.drawable.patern2_04 : R.drawable.patern3_04; break;
			
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:		image_res = pattern ==2 ? 	R.drawable.patern2_05 : R.drawable.patern3_05; break;
			
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:		image_res = pattern ==2 ? 	R.drawable.patern2_06 : R.drawable.patern3_06; break;
			
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:		image_res = pattern ==2 ? 	R.drawable.patern2_07 : R.drawable.patern3_07; break;
			
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
			case 79:
			case 80:		image_res = pattern ==2 ? 	R.drawable.patern2_08 : R.drawable.patern3_08; break;
			
			case 81:
			case 82:
			case 83:
			case 84:
			case 85:
			case 86:
			case 87:
			case 88:
			case 89:
			case 90:		image_res = pattern ==2 ? 	R.drawable.patern2_09 : R.drawable.patern3_09; break;
			
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
			// Level 100 shares the _10 image with 91 to 99, so the full value shows nothing
			// different from the rest of the top band.
			case 100:		image_res = pattern ==2 ? 	R.drawable.patern2_10 : R.drawable.patern3_10; break;
			// Out-of-range levels map to the _05 image, the same one used for levels 41 to 50. For
			// example, pattern 3 with level 150 returns patern3_05, and pattern 2 with level -4
			// returns patern2_05.
			default: 	image_res = pattern ==2 ? 	R.drawable.patern2_05 : R.drawable.patern3_05 ; break;
			}//level.
		}
		else if(pattern == 4) { 
			// Reached only for pattern 4. It gives one image per level like the first set, but the
			// image numbers are zero-padded to three digits.
			switch(level){
			// Level 0 reuses the _001 image, so levels 0 and 1 look the same in this set. No case
			// here returns a _000 image.
			case 0: 	image_res = 	R.drawable.patern4_hari_001; break;
			case 1: 	image_res = 	R.drawable.patern4_hari_001; break;
			case 2: 	image_res = 	R.drawable.patern4_hari_002; break;
			case 3: 	image_res = 	R.drawable.patern4_hari_003; break;
			case 4: 	image_res = 	R.drawable.patern4_hari_004; break;
			case 5: 	image_res = 	R.drawable.patern4_hari_005; break;
			case 6: 	image_res = 	R.drawable.patern4_hari_006; break;
			case 7: 	image_res = 	R.drawable.patern4_hari_007; break;
			case 8: 	image_res = 	R.drawable.patern4_hari_008; break;
			case 9: 	image_res = 	R.drawable.patern4_hari_009; break;
			case 10: 	image_res = 	R.drawable.patern4_hari_010; break;

			case 11: 	image_res = 	R.drawable.patern4_hari_011; break;
			case 12: 	image_res = 	R.drawable.patern4_hari_012; break;
			case 13: 	image_res = 	R.drawable.patern4_hari_013; break;
			case 14: 	image_res = 	R.drawable.patern4_hari_014; break;
			case 15: 	image_res = 	R.drawable.patern4_hari_015; break;
			case 16: 	image_res = 	R.drawable.patern4_hari_016; break;
			case 17: 	image_res = 	R.drawable.patern4_hari_017; break;
			case 18: 	image_res = 	R.drawable.patern4_hari_018; break;
			case 19: 	image_res = 	R.drawable.patern4_hari_019; break;
			case 20: 	image_res = 	R.drawable.patern4_hari_020; break;
			
			case 21: 	image_res = 	R.drawable.patern4_hari_021; break;
			case 22: 	image_res = 	R.drawable.patern4_hari_022; break;
			case 23: 	image_res = 	R.drawable.patern4_hari_023; break;
			case 24: 	image_res = 	R.drawable.patern4_hari_024; break;
			case 25: 	image_res = 	R.drawable.patern4_hari_025; break;
			case 26: 	image_res = 	R.drawable.patern4_hari_026; break;
			case 27: 	image_res = 	R.drawable.patern4_hari_027; break;
			case 28: 	image_res = 	R.drawable.patern4_hari_028; break;
			case 29: 	image_res = 	R.drawable.patern4_hari_029; break;
			case 30: 	image_res = 	R.drawable.patern4_hari_030; break;
			
			case 31: 	image_res = 	R.drawable.patern4_hari_031; break;
			case 32: 	image_res = 	R.drawable.patern4_hari_032; break;
			case 33: 	image_res = 	R.drawable.patern4_hari_033; break;
			case 34: 	image_res = 	R.drawable.patern4_hari_034; break;
			case 35: 	image_res = 	R.drawable.patern4_hari_035; break;
			case 36: 	image_res = 	R.drawable.patern4_hari_036; break;
			case 37: 	image_res = 	R.drawable.patern4_hari_037; break;
			case 38: 	image_res = 	R.drawable.patern4_hari_038; break;
			case 39: 	image_res = 	R.drawable.patern4_hari_039; break;
			case 40: 	image_res = 	R.drawable.patern4_hari_040; break;
			
			case 41: 	image_res = 	R.drawable.patern4_hari_041; break;
			case 42: 	image_res = 	R.drawable.patern4_hari_042; break;
			case 43: 	image_res = 	R.drawable.patern4_hari_043; break;
			case 44: 	image_res = 	R.drawable.patern4_hari_044; break;
			case 45: 	image_res = 	R.drawable.patern4_hari_045; break;
			case 46: 	image_res = 	R.drawable.patern4_hari_046; break;
			case 47: 	image_res = 	R.drawable.patern4_hari_047; break;
			case 48: 	image_res = 	R.drawable.patern4_hari_048; break;
			case 49: 	image_res = 	R.drawable.patern4_hari_049; break;
			case 50: 	image_res = 	R.drawable.patern4_hari_050; break;
			
			case 51: 	image_res = 	R.drawable.patern4_hari_051; break;
			case 52: 	image_res = 	R.drawable.patern4_hari_052; break;
			case 53: 	image_res = 	R.drawable.patern4_hari_053; break;
			case 54: 	image_res = 	R.drawable.patern4_hari_054; break;
			case 55: 	image_res = 	R.drawable.patern4_hari_055; break;
			case 56: 	image_res = 	R.drawable.patern4_hari_056; break;
			case 57: 	image_res = 	R.drawable.patern4_hari_057; break;
			case 58: 	image_res = 	R.drawable.patern4_hari_058; break;
			case 59: 	image_res = 	R.drawable.patern4_hari_059; break;
			case 60: 	image_res = 	R.drawable.patern4_hari_060; break;
			
			case 61: 	image_res = 	R.drawable.patern4_hari_061; break;
			case 62: 	image_res = 	R.drawable.patern4_hari_062; break;
			case 63: 	image_res = 	R.drawable.patern4_hari_063; break;
			case 64: 	image_res = 	R.drawable.patern4_hari_064; break;
			case 65: 	image_res = 	R.drawable.patern4_hari_065; break;
			case 66: 	image_res = 	R.drawable.patern4_hari_066; break;
			case 67: 	image_res = 	R.drawable.patern4_hari_067; break;
			case 68: 	image_res = 	R.drawable.patern4_hari_068; break;
			case 69: 	image_res = 	R.drawable.patern4_hari_069; break;
			case 70: 	image_res = 	R.drawable.patern4_hari_070; break;
			
			case 71: 	image_res = 	R.drawable.patern4_hari_071; break;
			case 72: 	image_res = 	R.drawable.patern4_hari_072; break;
			case 73: 	image_res = 	R.drawable.patern4_hari_073; break;
			case 74: 	image_res = 	R.drawable.patern4_hari_074; break;
			case 75: 	image_res = 	R.drawable.patern4_hari_075; break;
			case 76: 	image_res = 	R.drawable.patern4_hari_076; break;
			case 77: 	image_res = 	R.drawable.patern4_hari_077; break;
			case 78: 	image_res = 	R.drawable.patern4_hari_078; break;
			case 79: 	image_res = 	R.drawable.patern4_hari_079; break;
			case 80: 	image_res = 	R.drawable.patern4_hari_080; break;
			
			case 81: 	image_res = 	R.drawable.patern4_hari_081; break;
			case 82: 	image_res = 	R.drawable.patern4_hari_082; break;
			case 83: 	image_res = 	R.drawable.patern4_hari_083; break;
			case 84: 	image_res = 	R.drawable.patern4_hari_084; break;
			case 85: 	image_res = 	R.drawable.patern4_hari_085; break;
			case 86: 	image_res = 	R.drawable.patern4_hari_086; break;
			case 87: 	image_res = 	R.drawable.patern4_hari_087; break;
			case 88: 	image_res = 	R.drawable.patern4_hari_088; break;
			case 89: 	image_res = 	R.drawable.patern4_hari_089; break;
			case 90: 	image_res = 	R.drawable.patern4_hari_090; break;
			
			case 91: 	image_res = 	R.drawable.patern4_hari_091; break;
			case 92: 	image_res = 	R.drawable.patern4_hari_092; break;
			case 93: 	image_res = 	R.drawable.patern4_hari_093; break;
			case 94: 	image_res = 	R.drawable.patern4_hari_094; break;
			case 95: 	image_res = 	R.drawable.patern4_hari_095; break;
			case 96: 	image_res = 	R.drawable.patern4_hari_096; break;
			case 97: 	image_res = 	R.drawable.patern4_hari_097; break;
			case 98: 	image_res = 	R.drawable.patern4_hari_098; break;
			case 99: 	image_res = 	R.drawable.patern4_hari_099; break;
			// The top of the handled range; a level of 101 or more goes to the default below.
			case 100: 	image_res = 	R.drawable.patern4_hari_100; break;
			
			// Levels outside 0 to 100 fall back to the _050 image, the same one that level 50
			// uses, so for example level 200 and level 50 are shown alike.
			default: 	image_res = 	R.drawable.patern4_hari_050; break;
			}//level.
		
		}
		else { // any other pattern uses the pattern5 images
			// Reached for any pattern not handled above, such as 5, 6, 99 or any negative value.
			// It is the only branch with no pattern test, so adding a new pattern number requires
			// a new branch before this else, or that pattern silently gets these images.
			switch(level){
			// Unlike the pattern 4 set, level 0 has its own _000 image here. As a result, all 101
			// levels from 0 to 100 map to distinct image names in this set.
			case 0: 	image_res = 	R.drawable.pattern5_hari_000; break;
			case 1: 	image_res = 	R.drawable.pattern5_hari_001; break;
			case 2: 	image_res = 	R.drawable.pattern5_hari_002; break;
			case 3: 	image_res = 	R.drawable.pattern5_hari_003; break;
			case 4: 	image_res = 	R.drawable.pattern5_hari_004; break;
			case 5: 	image_res = 	R.drawable.pattern5_hari_005; break;
			case 6: 	image_res = 	R.drawable.pattern5_hari_006; break;
			case 7: 	image_res = 	R.drawable.pattern5_hari_007; break;
			case 8: 	image_res = 	R.drawable.pattern5_hari_008; break;
			case 9: 	image_res = 	R.drawable.pattern5_hari_009; break;
			case 10: 	image_res = 	R.drawable.pattern5_hari_010; break;

			case 11: 	image_res = 	R.drawable.pattern5_hari_011; break;
			case 12: 	image_res = 	R.drawable.pattern5_hari_012; break;
			case 13: 	image_res = 	R.drawable.pattern5_hari_013; break;
			case 14: 	image_res = 	R.drawable.pattern5_hari_014; break;
			case 15: 	image_res = 	R.drawable.pattern5_hari_015; break;
			case 16: 	image_res = 	R.drawable.pattern5_hari_016; break;
			case 17: 	image_res = 	R.drawable.pattern5_hari_017; break;
			case 18: 	image_res = 	R.drawable.pattern5_hari_018; break;
			case 19: 	image_res = 	R.drawable.pattern5_hari_019; break;
			case 20: 	image_res = 	R.drawable.pattern5_hari_020; break;
			
			case 21: 	image_res = 	R.drawable.pattern5_hari_021; break;
			case 22: 	image_res = 	R.drawable.pattern5_hari_022; break;
			case 23: 	image_res = 	R.drawable.pattern5_hari_023; break;
			case 24: 	image_res = 	R.drawable.pattern5_hari_024; break;
			case 25: 	image_res = 	R.drawable.pattern5_hari_025; break;
			case 26: 	image_res = 	R.drawable.pattern5_hari_026; break;
			case 27: 	image_res = 	R.drawable.pattern5_hari_027; break;
			case 28: 	image_res = 	R.drawable.pattern5_hari_028; break;
			case 29: 	image_res = 	R.drawable.pattern5_hari_029; break;
			case 30: 	image_res = 	R.drawable.pattern5_hari_030; break;
			
			case 31: 	image_res = 	R.drawable.pattern5_hari_031; break;
			case 32: 	image_res = 	R.drawable.pattern5_hari_032; break;
			case 33: 	image_res = 	R.drawable.pattern5_hari_033; break;
			case 34: 	image_res = 	R.drawable.pattern5_hari_034; break;
			case 35: 	image_res = 	R.drawable.pattern5_hari_035; break;
			case 36: 	image_res = 	R.drawable.pattern5_hari_036; break;
			case 37: 	image_res = 	R.drawable.pattern5_hari_037; break;
			case 38: 	image_res = 	R.drawable.pattern5_hari_038; break;
			case 39: 	image_res = 	R.drawable.pattern5_hari_039; break;
			case 40: 	image_res = 	R.drawable.pattern5_hari_040; break;
			
			case 41: 	image_res = 	R.drawable.pattern5_hari_041; break;
			case 42: 	image_res = 	R.drawable.pattern5_hari_042; break;
			case 43: 	image_res = 	R.drawable.pattern5_hari_043; break;
			case 44: 	image_res = 	R.drawable.pattern5_hari_044; break;
			case 45: 	image_res = 	R.drawable.pattern5_hari_045; break;
			case 46: 	image_res = 	R.drawable.pattern5_hari_046; break;
			case 47: 	image_res = 	R.drawable.pattern5_hari_047; break;
			case 48: 	image_res = 	R.drawable.pattern5_hari_048; break;
			case 49: 	image_res = 	R.drawable.pattern5_hari_049; break;
			case 50: 	image_res = 	R.drawable.pattern5_hari_050; break;
			
			case 51: 	image_res = 	R.drawable.pattern5_hari_051; break;
			case 52: 	image_res = 	R.drawable.pattern5_hari_052; break;
			case 53: 	image_res = 	R.drawable.pattern5_hari_053; break;
			case 54: 	image_res = 	R.drawable.pattern5_hari_054; break;
			case 55: 	image_res = 	R.drawable.pattern5_hari_055; break;
			case 56: 	image_res = 	R.drawable.pattern5_hari_056; break;
			case 57: 	image_res = 	R.drawable.pattern5_hari_057; break;
			case 58: 	image_res = 	R.drawable.pattern5_hari_058; break;
			case 59: 	image_res = 	R.drawable.pattern5_hari_059; break;
			case 60: 	image_res = 	R.drawable.pattern5_hari_060; break;
			
			case 61: 	image_res = 	R.drawable.pattern5_hari_061; break;
			case 62: 	image_res = 	R.drawable.pattern5_hari_062; break;
			case 63: 	image_res = 	R.drawable.pattern5_hari_063; break;
			case 64: 	image_res = 	R.drawable.pattern5_hari_064; break;
			case 65: 	image_res = 	R.drawable.pattern5_hari_065; break;
			case 66: 	image_res = 	R.drawable.pattern5_hari_066; break;
			case 67: 	image_res = 	R.drawable.pattern5_hari_067; break;
			case 68: 	image_res = 	R.drawable.pattern5_hari_068; break;
			case 69: 	image_res = 	R.drawable.pattern5_hari_069; break;
			case 70: 	image_res = 	R.drawable.pattern5_hari_070; break;
			
			case 71: 	image_res = 	R.drawable.pattern5_hari_071; break;
			case 72: 	image_res = 	R.drawable.pattern5_hari_072; break;
			case 73: 	image_res = 	R.drawable.pattern5_hari_073; break;
			case 74: 	image_res = 	R.drawable.pattern5_hari_074; break;
			case 75: 	image_res = 	R.drawable.pattern5_hari_075; break;
			case 76: 	image_res = 	R.drawable.pattern5_hari_076; break;
			case 77: 	image_res = 	R.drawable.pattern5_hari_077; break;
			case 78: 	image_res = 	R.drawable.pattern5_hari_078; break;
			case 79: 	image_res = 	R.drawable.pattern5_hari_079; break;
			case 80: 	image_res = 	R.drawable.pattern5_hari_080; break;
			
			case 81: 	image_res = 	R.drawable.pattern5_hari_081; break;
			case 82: 	image_res = 	R.drawable.pattern5_hari_082; break;
			case 83: 	image_res = 	R.drawable.pattern5_hari_083; break;
			case 84: 	image_res = 	R.drawable.pattern5_hari_084; break;
			case 85: 	image_res = 	R.drawable.pattern5_hari_085; break;
			case 86: 	image_res = 	R.drawable.pattern5_hari_086; break;
			case 87: 	image_res = 	R.drawable.pattern5_hari_087; break;
			case 88: 	image_res = 	R.drawable.pattern5_hari_088; break;
			case 89: 	image_res = 	R.drawable.pattern5_hari_089; break;
			case 90: 	image_res = 	R.drawable.pattern5_hari_090; break;
			
			case 91: 	image_res = 	R.drawable.pattern5_hari_091; break;
			case 92: 	image_res = 	R.drawable.pattern5_hari_092; break;
			case 93: 	image_res = 	R.drawable.pattern5_hari_093; break;
			case 94: 	image_res = 	R.drawable.pattern5_hari_094; break;
			case 95: 	image_res = 	R.drawable.pattern5_hari_095; break;
			case 96: 	image_res = 	R.drawable.pattern5_hari_096; break;
			case 97: 	image_res = 	R.drawable.pattern5_hari_097; break;
			case 98: 	image_res = 	R.drawable.pattern5_hari_098; break;
			case 99: 	image_res = 	R.drawable.pattern5_hari_099; break;
			case 100: 	image_res = 	R.drawable.pattern5_hari_100; break;
			
			// Uses the same fallback as the other per-level sets, showing the _050 image for any
			// out-of-range level. Example: pattern 5 with level -3 returns pattern5_hari_050.
			default: 	image_res = 	R.drawable.pattern5_hari_050; break;
			}//level.
		
		}
		
		// The single exit point, returning whatever the chosen branch's switch assigned. The value
		// is a resource id rather than a loaded image, so the caller must still resolve it through
		// the app's resources before drawing.
		return image_res;
	}


}
