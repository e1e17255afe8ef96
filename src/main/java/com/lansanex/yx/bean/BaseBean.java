package com.lansanex.yx.bean;

import java.io.Serializable;

//给所有的bean实现Serializable接口
public class BaseBean implements Serializable {
}
