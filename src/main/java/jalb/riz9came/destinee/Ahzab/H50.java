/*
 * Opens hizb 50, its number read from this name: surah 43, verse 24 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H50 extends HizbReader {}
