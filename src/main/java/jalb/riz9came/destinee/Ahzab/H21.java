/*
 * Opens hizb 21, its number read from this name: surah 9, verse 93 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H21 extends HizbReader {}
