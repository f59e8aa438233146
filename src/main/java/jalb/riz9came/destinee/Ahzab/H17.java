/*
 * Opens hizb 17, its number read from this name: surah 7, verse 88 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H17 extends HizbReader {}
