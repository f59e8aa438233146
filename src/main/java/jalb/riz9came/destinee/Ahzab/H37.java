/*
 * Opens hizb 37, its number read from this name: surah 25, verse 21 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H37 extends HizbReader {}
