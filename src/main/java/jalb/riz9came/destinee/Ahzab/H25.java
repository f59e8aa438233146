/*
 * Opens hizb 25, its number read from this name: surah 12, verse 53 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H25 extends HizbReader {}
