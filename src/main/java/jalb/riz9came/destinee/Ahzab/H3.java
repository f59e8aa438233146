/*
 * Opens hizb 3, its number read from this name: surah 2, verse 142 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H3 extends HizbReader {}
