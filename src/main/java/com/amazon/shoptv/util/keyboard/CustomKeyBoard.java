package com.amazon.shoptv.util.keyboard;

/**
 * An abstract class that deals with adding customized keyboard functionality
 */
public abstract class CustomKeyBoard {


    //Can be extended by child classes

}
