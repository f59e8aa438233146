/*
 * Opens hizb 15, its number read from this name: surah 6, verse 111 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H15 extends HizbReader {}
