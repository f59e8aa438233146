/*
 * Opens hizb 53, its number read from this name: surah 51, verse 31 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H53 extends HizbReader {}
