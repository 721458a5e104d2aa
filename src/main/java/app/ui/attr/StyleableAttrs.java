/*
 * Holds fixed lists of attribute resource ids as public static int arrays, which callers read by
 * position, so an id's index within its array is what identifies it to the reader. The two named
 * arrays take their ids from the R class, the numbered sets list literal ids, and within every
 * non-empty list the ids ascend. The class has no methods or state beyond these constants, and
 * being abstract it cannot be instantiated, so its arrays are only reached statically. Each array
 * is one shared instance: final fixes the field, not the elements, so a write to any element would
 * be seen by every reader.
 */
package app.ui.attr;

import com.mellavio.instahire.R;

/** Arrays of the style attribute resource ids of each component. */
public abstract class StyleableAttrs{
	/** ErrorView's attributes, in the order it reads them (their ids ascend in this order). */
	public static final int[] errorView={
		R.attr.ev_image,
		R.attr.ev_imageWidth,
		R.attr.ev_imageTint,
		R.attr.ev_imageVisible,
		R.attr.ev_retryBackground,
		R.attr.ev_retryTextColor,
		R.attr.ev_retryText,
		R.attr.ev_retryVisible,
		R.attr.ev_subtitle,
		R.attr.ev_subtitleColor,
		R.attr.ev_subtitleVisible,
		R.attr.ev_title,
		R.attr.ev_titleColor,
		R.attr.ev_titleVisible,
	};
	/** ProgressView's attributes, in the order it reads them. */
	public static final int[] progressView={
		R.attr.pv_indicatorColor,
		R.attr.pv_title,
		R.attr.pv_titleColor,
		R.attr.pv_titleVisible,
	};
	/**
	 * Empty, like many sets below: its length is zero, so any positional read from it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] attrSet001={
	};
	public static final int[] attrSet002={
	};
	/**
	 * Its single id also opens attrSet038 and attrSet066, so all three lists hold that value at
	 * index 0.
	 */
	public static final int[] attrSet003={
		16842931};
	/**
	 * Its only id, 16843071, also sits in attrSet034, at index 8 there.
	 */
	public static final int[] attrSet004={
		16843071};
	public static final int[] attrSet005={
	};
	/**
	 * Inserting an id keeps the ascending order but shifts every later entry: a new id between
	 * 2130968747 and 2130969018 would move 2130969018 from index 3 to index 4.
	 */
	public static final int[] attrSet006={
		2130968636,
		2130968643,
		2130968747,
		2130969018,
		2130969402,
		2130969491,
	};
	public static final int[] attrSet007={
		2130968956,
		2130969047,
	};
	public static final int[] attrSet008={
	};
	/**
	 * Holds the same six ids in the same order as attrSet115, so the two are equal in content but
	 * separate instances: Arrays.equals reports true for them while == reports false.
	 */
	public static final int[] attrSet009={
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533,
	};
	/**
	 * 16842960 also appears in attrSet082, attrSet114 and attrSet132, and 16843161 recurs in
	 * attrSet011 and attrSet116.
	 */
	public static final int[] attrSet010={
		16842960,
		16843161,
	};
	public static final int[] attrSet011={
		16843161,
		16843849,
		16843850,
		16843851,
	};
	public static final int[] attrSet012={
	};
	public static final int[] attrSet013={
		2130969386,
		2130969387,
		2130969389,
		2130969390,
	};
	public static final int[] attrSet014={
		2130969145,
		2130969146,
	};
	/**
	 * Ascending order puts the one small id, 16843033, at index 0 ahead of the three larger ones,
	 * the same split seen in attrSet016, attrSet031 and attrSet032.
	 */
	public static final int[] attrSet015={
		16843033,
		2130969378,
		2130969479,
		2130969480,
	};
	public static final int[] attrSet016={
		16843074,
		2130969476,
		2130969477,
		2130969478,
	};
	public static final int[] attrSet017={
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667,
	};
	public static final int[] attrSet018={
	};
	public static final int[] attrSet019={
	};
	public static final int[] attrSet020={
		2130968637,
		2130968648,
		2130969191,
		2130969254,
	};
	public static final int[] attrSet021={
	};
	public static final int[] attrSet022={
	};
	public static final int[] attrSet023={
	};
	public static final int[] attrSet024={
		2130968616,
	};
	public static final int[] attrSet025={
	};
	public static final int[] attrSet026={
	};
	public static final int[] attrSet027={
		2130968711,
		2130968728,
		2130968729,
		2130968730,
		2130969349,
		2130969350,
	};
	/**
	 * Eight consecutive ids, so index i holds 2130968836 + i; index 5, for example, holds
	 * 2130968841.
	 */
	public static final int[] attrSet028={
		2130968836,
		2130968837,
		2130968838,
		2130968839,
		2130968840,
		2130968841,
		2130968842,
		2130968843,
	};
	public static final int[] attrSet029={
	};
	public static final int[] attrSet030={
		2130969089,
		2130969090,
	};
	public static final int[] attrSet031={
		16843173,
		16843551,
		2130968617,
	};
	public static final int[] attrSet032={
		16843015,
		2130968684,
		2130968691,
		2130968692,
	};
	public static final int[] attrSet033={
	};
	/**
	 * Shares a long run of ids with attrSet064, but this set also includes ids that attrSet064
	 * lacks, 2130969122 among them. As a result, the same id rarely has the same index in both
	 * lists.
	 */
	public static final int[] attrSet034={
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16843039,
		16843040,
		16843071,
		16843072,
		2130968650,
		2130968651,
		2130968652,
		2130968708,
		2130968797,
		2130968800,
		2130968981,
		2130968982,
		2130968983,
		2130968984,
		2130968985,
		2130968986,
		2130968987,
		2130968988,
		2130968989,
		2130968990,
		2130968991,
		2130968992,
		2130968993,
		2130968994,
		2130968996,
		2130968997,
		2130968998,
		2130968999,
		2130969000,
		2130969001,
		2130969084,
		2130969091,
		2130969092,
		2130969093,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969098,
		2130969099,
		2130969100,
		2130969101,
		2130969102,
		2130969103,
		2130969104,
		2130969105,
		2130969106,
		2130969107,
		2130969108,
		2130969109,
		2130969110,
		2130969111,
		2130969112,
		2130969113,
		2130969114,
		2130969115,
		2130969116,
		2130969117,
		2130969118,
		2130969119,
		2130969120,
		2130969121,
		2130969122,
		2130969123,
		2130969124,
		2130969125,
		2130969126,
		2130969127,
		2130969128,
		2130969129,
		2130969130,
		2130969131,
		2130969132,
		2130969134,
		2130969135,
		2130969136,
		2130969137,
		2130969138,
		2130969139,
		2130969140,
		2130969141,
		2130969144,
	};
	public static final int[] attrSet035={
		2130968802,
		2130968929,
	};
	public static final int[] attrSet036={
	};
	public static final int[] attrSet037={
		2130969076,
		2130969391,
	};
	public static final int[] attrSet038={
		16842931,
		2130969086,
		2130969087,
		2130969088,
		2130969133,
		2130969142,
		2130969143,
	};
	/**
	 * Thirty-two consecutive ids that start right after the run in attrSet028 ends, so index i
	 * holds 2130968844 + i and the last entry, index 31, is 2130968875.
	 */
	public static final int[] attrSet039={
		2130968844,
		2130968845,
		2130968846,
		2130968847,
		2130968848,
		2130968849,
		2130968850,
		2130968851,
		2130968852,
		2130968853,
		2130968854,
		2130968855,
		2130968856,
		2130968857,
		2130968858,
		2130968859,
		2130968860,
		2130968861,
		2130968862,
		2130968863,
		2130968864,
		2130968865,
		2130968866,
		2130968867,
		2130968868,
		2130968869,
		2130968870,
		2130968871,
		2130968872,
		2130968873,
		2130968874,
		2130968875,
	};
	public static final int[] attrSet040={
	};
	public static final int[] attrSet041={
	};
	/**
	 * Skips 2130968949, the sole id of attrSet043, so these two sets divide the run 2130968941 to
	 * 2130968955 between them without overlap; 2130969394 comes last, at index 14.
	 */
	public static final int[] attrSet042={
		2130968941,
		2130968942,
		2130968943,
		2130968944,
		2130968945,
		2130968946,
		2130968947,
		2130968948,
		2130968950,
		2130968951,
		2130968952,
		2130968953,
		2130968954,
		2130968955,
		2130969394,
	};
	public static final int[] attrSet043={
		2130968949,
	};
	public static final int[] attrSet044={
		2130968926,
		2130968965,
		2130969023,
		2130969343,
		2130969347,
	};
	/**
	 * Both ids ascend by one; attrSet047 holds only the first of them, so 2130968653 is at index 0
	 * in both sets.
	 */
	public static final int[] attrSet045={
		2130968653,
		2130968654,
	};
	public static final int[] attrSet046={
	};
	public static final int[] attrSet047={
		2130968653,
	};
	public static final int[] attrSet048={
		2130969068,
		2130969150,
	};
	public static final int[] attrSet049={
		2130969004,
		2130969005,
		2130969006,
		2130969007,
		2130969008,
		2130969009,
	};
	public static final int[] attrSet050={
	};
	public static final int[] attrSet051={
		16843017,
		16843264,
		2130969013,
	};
	public static final int[] attrSet052={
	};
	public static final int[] attrSet053={
		16843173,
		16844052,
	};
	/**
	 * This and the nine sets after it, through attrSet063, are all empty.
	 */
	public static final int[] attrSet054={
	};
	public static final int[] attrSet055={
	};
	public static final int[] attrSet056={
	};
	public static final int[] attrSet057={
	};
	public static final int[] attrSet058={
	};
	public static final int[] attrSet059={
	};
	public static final int[] attrSet060={
	};
	public static final int[] attrSet061={
	};
	public static final int[] attrSet062={
	};
	public static final int[] attrSet063={
	};
	/**
	 * Shows how an id's position depends on its list: 2130969091 sits at index 14 here but at
	 * index 37 in attrSet034. The difference comes from the nine small ids that open this set
	 * versus ten there, plus the runs 2130968981 to 2130969001 and 2130969084 that only attrSet034
	 * has.
	 */
	public static final int[] attrSet064={
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968650,
		2130968651,
		2130968652,
		2130968708,
		2130968800,
		2130969091,
		2130969092,
		2130969093,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969098,
		2130969099,
		2130969100,
		2130969101,
		2130969102,
		2130969103,
		2130969104,
		2130969105,
		2130969106,
		2130969107,
		2130969108,
		2130969109,
		2130969110,
		2130969111,
		2130969112,
		2130969113,
		2130969114,
		2130969115,
		2130969116,
		2130969117,
		2130969118,
		2130969119,
		2130969120,
		2130969121,
		2130969123,
		2130969124,
		2130969125,
		2130969126,
		2130969127,
		2130969128,
		2130969129,
		2130969130,
		2130969131,
		2130969132,
		2130969134,
		2130969135,
		2130969136,
		2130969137,
		2130969138,
		2130969139,
		2130969140,
		2130969141,
		2130969192,
		2130969196,
		2130969200,
		2130969202,
	};
	public static final int[] attrSet065={
	};
	public static final int[] attrSet066={
		16842931,
		16842996,
		16842997,
		16843137,
	};
	public static final int[] attrSet067={
		16843436,
		16843437,
	};
	public static final int[] attrSet068={
		2130968737,
		2130969042,
		2130969043,
	};
	public static final int[] attrSet069={
	};
	public static final int[] attrSet070={
		2130968638,
		2130968639,
		2130968640,
		2130968641,
	};
	public static final int[] attrSet071={
		2130969170,
		2130969171,
		2130969172,
		2130969173,
		2130969174,
	};
	public static final int[] attrSet072={
	};
	public static final int[] attrSet073={
		2130968710,
		2130969350,
	};
	public static final int[] attrSet074={
	};
	public static final int[] attrSet075={
	};
	public static final int[] attrSet076={
	};
	/**
	 * The same single id forms attrSet078 and attrSet119 as well, each as a separate one-element
	 * array.
	 */
	public static final int[] attrSet077={
		2130969521,
	};
	public static final int[] attrSet078={
		2130969521,
	};
	public static final int[] attrSet079={
		2130969329,
		2130969332,
	};
	public static final int[] attrSet080={
		16844159,
		2130969149,
	};
	/**
	 * Equals attrSet080 with 16842804 prepended, so each shared id moves up one place: 16844159 is
	 * at index 0 there and at index 1 here.
	 */
	public static final int[] attrSet081={
		16842804,
		16844159,
		2130969149,
	};
	public static final int[] attrSet082={
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232,
	};
	public static final int[] attrSet083={
	};
	public static final int[] attrSet084={
	};
	public static final int[] attrSet085={
		2130969203,
		2130969204,
		2130969205,
		2130969206,
		2130969207,
		2130969208,
	};
	public static final int[] attrSet086={
		2130969193,
		2130969197,
	};
	public static final int[] attrSet087={
		2130968621,
		2130968909,
		2130969211,
		2130969213,
		2130969277,
		2130969505,
	};
	public static final int[] attrSet088={
		2130969258,
		2130969261,
	};
	public static final int[] attrSet089={
		2130968624,
		2130968877,
		2130969084,
		2130969209,
		2130969212,
		2130969344,
	};
	public static final int[] attrSet090={
		2130968892,
	};
	public static final int[] attrSet091={
		2130969436,
		2130969437,
		2130969438,
	};
	/**
	 * Twenty consecutive ids, so index i holds 2130969532 + i, ending with 2130969551 at index 19.
	 */
	public static final int[] attrSet092={
		2130969532,
		2130969533,
		2130969534,
		2130969535,
		2130969536,
		2130969537,
		2130969538,
		2130969539,
		2130969540,
		2130969541,
		2130969542,
		2130969543,
		2130969544,
		2130969545,
		2130969546,
		2130969547,
		2130969548,
		2130969549,
		2130969550,
		2130969551,
	};
	public static final int[] attrSet093={
	};
	/**
	 * Thirty-one consecutive ids, from 2130969223 at index 0 to 2130969253 at index 30.
	 */
	public static final int[] attrSet094={
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969242,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969249,
		2130969250,
		2130969251,
		2130969252,
		2130969253,
	};
	public static final int[] attrSet095={
		2130968739,
		2130969435,
	};
	public static final int[] attrSet096={
	};
	public static final int[] attrSet097={
		16843126,
		16843465,
		2130969263,
	};
	public static final int[] attrSet098={
		2130969385,
	};
	/**
	 * Leaves out 2130969296, which is attrSet100's only id, so together the two sets cover
	 * 2130969295 through 2130969299 once each.
	 */
	public static final int[] attrSet099={
		2130969295,
		2130969297,
		2130969298,
		2130969299,
	};
	public static final int[] attrSet100={
		2130969296,
	};
	/**
	 * Contains 2130969122, which attrSet064 lacks. It also shares 16843551 with attrSet031 and
	 * 2130969212 with attrSet089.
	 */
	public static final int[] attrSet101={
		16842972,
		16843551,
		2130969122,
		2130969212,
		2130969524,
	};
	public static final int[] attrSet102={
		2130969265,
		2130969268,
	};
	public static final int[] attrSet103={
	};
	public static final int[] attrSet104={
		2130969048,
	};
	public static final int[] attrSet105={
		2130968659,
	};
	public static final int[] attrSet106={
	};
	public static final int[] attrSet107={
		2130968819,
		2130968820,
		2130968821,
		2130968822,
		2130968823,
		2130968825,
		2130968826,
		2130968827,
		2130968828,
		2130968829,
	};
	public static final int[] attrSet108={
		2130969334,
		2130969335,
		2130969336,
		2130969337,
		2130969338,
		2130969339,
		2130969340,
	};
	public static final int[] attrSet109={
		2130968688,
		2130968774,
		2130969316,
	};
	/**
	 * Sixteen consecutive ids, 2130969358 through 2130969373, so index i holds 2130969358 + i.
	 */
	public static final int[] attrSet110={
		2130969358,
		2130969359,
		2130969360,
		2130969361,
		2130969362,
		2130969363,
		2130969364,
		2130969365,
		2130969366,
		2130969367,
		2130969368,
		2130969369,
		2130969370,
		2130969371,
		2130969372,
		2130969373,
	};
	public static final int[] attrSet111={
		2130969355,
		2130969356,
	};
	/**
	 * Shares 16843039 with attrSet034 and 2130968926 with attrSet044. Both sit at different
	 * indices in each of those lists.
	 */
	public static final int[] attrSet112={
		16843039,
		2130968609,
		2130968622,
		2130968642,
		2130968926,
		2130969189,
	};
	public static final int[] attrSet113={
		16842930,
		16843126,
		16843131,
		16843362,
		2130969288,
	};
	public static final int[] attrSet114={
		16842960,
		2130968801,
	};
	public static final int[] attrSet115={
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533,
	};
	public static final int[] attrSet116={
		16843161,
	};
	public static final int[] attrSet117={
		2130968894,
	};
	public static final int[] attrSet118={
	};
	public static final int[] attrSet119={
		2130969521,
	};
	public static final int[] attrSet120={
		16842754,
		16842994,
		16843087,
	};
	/**
	 * Runs from 2130969408 to 2130969434 but skips 2130969420 and 2130969431, giving 25 entries.
	 * After the first gap, an index no longer equals the id minus 2130969408: 2130969421 sits at
	 * index 12, not 13.
	 */
	public static final int[] attrSet121={
		2130969408,
		2130969409,
		2130969410,
		2130969411,
		2130969412,
		2130969413,
		2130969414,
		2130969415,
		2130969416,
		2130969417,
		2130969418,
		2130969419,
		2130969421,
		2130969422,
		2130969423,
		2130969424,
		2130969425,
		2130969426,
		2130969427,
		2130969428,
		2130969429,
		2130969430,
		2130969432,
		2130969433,
		2130969434,
	};
	public static final int[] attrSet122={
	};
	public static final int[] attrSet123={
	};
	public static final int[] attrSet124={
		16842804,
		2130968935,
		2130968936,
	};
	public static final int[] attrSet125={
	};
	public static final int[] attrSet126={
	};
	public static final int[] attrSet127={
	};
	/**
	 * 2130968801 comes first here, at index 0, but it is at index 1 in attrSet114, after that
	 * set's smaller id.
	 */
	public static final int[] attrSet128={
		2130968801,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
	};
	public static final int[] attrSet129={
		16842752,
		16842970,
		2130969266,
		2130969267,
		2130969470,
	};
	public static final int[] attrSet130={
		16842964,
		2130968645,
		2130968646,
	};
	public static final int[] attrSet131={
		16842948,
	};
	public static final int[] attrSet132={
		16842960,
		16842994,
		16842995,
	};
	/**
	 * Together with attrSet134 and attrSet135, this set splits the twelve ids 2130968784 through
	 * 2130968795 with no overlap: six here, four there and two in the last set.
	 */
	public static final int[] attrSet133={
		2130968784,
		2130968786,
		2130968787,
		2130968791,
		2130968792,
		2130968794,
	};
	/**
	 * Holds 2130968785, 2130968789, 2130968790 and 2130968795, the ids that attrSet133 skips,
	 * apart from the two in attrSet135.
	 */
	public static final int[] attrSet134={
		2130968785,
		2130968789,
		2130968790,
		2130968795,
	};
	/**
	 * Holds the last two ids of the run, 2130968788 and 2130968793, which neither attrSet133 nor
	 * attrSet134 contains.
	 */
	public static final int[] attrSet135={
		2130968788,
		2130968793,
	};
}
