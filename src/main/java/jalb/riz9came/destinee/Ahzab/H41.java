/*
 * Opens hizb 41, its number read from this name: surah 29, verse 46 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H41 extends HizbReader {}
