package com.jaydenxiao.common.base;

/** Stand-in for the jaydenxiao common library's BaseModel (not served by any registry): marker for MVP models. */
public interface BaseModel {
}
