/*
 * Opens hizb 45, its number read from this name: surah 36, verse 28 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H45 extends HizbReader {}
