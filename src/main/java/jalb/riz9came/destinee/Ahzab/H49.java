/*
 * Opens hizb 49, its number read from this name: surah 41, verse 47 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H49 extends HizbReader {}
