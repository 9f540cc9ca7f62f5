/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package com.syvirio.widget.bx.bean;

public class body{
}
