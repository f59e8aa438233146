/*
 * Opens hizb 29, its number read from this name: surah 17, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H29 extends HizbReader {}
