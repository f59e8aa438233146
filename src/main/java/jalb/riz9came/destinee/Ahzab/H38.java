/*
 * Opens hizb 38, its number read from this name: surah 26, verse 111 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H38 extends HizbReader {}
