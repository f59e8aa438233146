/*
 * Opens hizb 30, its number read from this name: surah 17, verse 99 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H30 extends HizbReader {}
