/*
 * Demo entry point: main builds sample specs, runs SKUGenerater over them, and prints the elapsed
 * milliseconds, each combination key and the total count.
 */
package com.mimevio.seller.reconstract.product.sku.controller;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明： SKU生成类 名称: SKUFactory
 * 
 */
public class SKUFactory {
    public static void main(String[] args) {
        SKUGenerater factory=new SKUGenerater();
        long time=System.currentTimeMillis();
        // Color, size and material have 3, 5 and 3 attributes, giving 45 combinations among them;
        // the last spec has no attributes.
        List<SKUEntity> skuGroup=factory.generater(getSpecList());
        System.out.println("time--"+(System.currentTimeMillis()-time));
        for(SKUEntity entity:skuGroup){
            System.out.println(entity.toString());
        }
        System.out.println(skuGroup.size()+"--SKUFactory-L");
    }
    
    /**
     * 构建模拟数据
     * @return
     */
      public static List<SpecEntity> getSpecList(){
          List<SpecEntity> styleGroup=new ArrayList<SpecEntity>();
          SpecEntity styleModel=new SpecEntity("颜色");
          styleModel.add(new AttrEntity("红色"));
          styleModel.add(new AttrEntity("绿色"));
          styleModel.add(new AttrEntity("蓝色"));
          styleGroup.add(styleModel);
          
          styleModel=new SpecEntity("尺寸");
          styleModel.add(new AttrEntity("S"));
          styleModel.add(new AttrEntity("M"));
          styleModel.add(new AttrEntity("XL"));
          styleModel.add(new AttrEntity("XXL"));
          styleModel.add(new AttrEntity("XXXL"));
          styleGroup.add(styleModel);
          
          styleModel=new SpecEntity("材质");
          styleModel.add(new AttrEntity("丝绸"));
          styleModel.add(new AttrEntity("塑料"));
          styleModel.add(new AttrEntity("粗布"));
          styleGroup.add(styleModel);
          
          // No attributes are added to this spec, so the printed result depends on how the
          // generator treats a spec without attributes.
          styleModel=new SpecEntity("鞋");
          styleGroup.add(styleModel);
          
          return styleGroup;
      }
}
