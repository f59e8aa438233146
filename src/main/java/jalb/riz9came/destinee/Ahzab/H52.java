/*
 * Opens hizb 52, its number read from this name: surah 48, verse 18 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H52 extends HizbReader {}
