/*
 * Integer ids for bindable variables: _all is 0, and the rest count up from 1 in name order.
 */
package net.calleno.app;

public class BR {
  public static final int _all = 0;

  public static final int charConsumer = 1;

  public static final int contactInfo = 2;

  public static final int hasExampleProgram = 3;

  public static final int hasMineProgram = 4;

  public static final int program = 5;
}
