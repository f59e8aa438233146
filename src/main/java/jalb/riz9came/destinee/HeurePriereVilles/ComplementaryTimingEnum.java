/*
 * Names fifteen fixed timing kinds with no fields or behavior. Declaration order sets each
 * constant's ordinal(), so inserting a constant mid-list shifts every later ordinal, and any
 * stored ordinal would then point at the wrong kind.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

public enum ComplementaryTimingEnum
    {
		READQURAN,
		                                SYAMWHITEDAYS,
		                                SYAMACHORA    ,
		                                SYAMMONDSAT   ,
		                                MATIN,
										WAKEUP,
										MISBAHA,
										SOIR,
		                                NAWM,
                                        SUNRISE,
                                        SUNSET,
		                                MIDNIGHT,
		                                IMSAK,
		                                                DOHA      ,
		                                                LAST_THIRD_OF_THE_NIGHT
    }
