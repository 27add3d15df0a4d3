/*
 * Each Resource factory method sets exactly one of these constants.
 */
package com.evtemex.jy.vo;

/**
 * State of a Resource: the data arrived, the call failed, or it is still under way.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
