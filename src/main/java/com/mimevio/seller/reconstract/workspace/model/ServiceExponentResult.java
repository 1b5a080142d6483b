/*
 * Holds four lists of ServerExponentData and serves one of them as chart data. getSourceData picks
 * the first non-empty list in the order DSR, Delivery, Service, Rating. indexofData reads one
 * entry from that list, and getLines turns the whole list into three colored lines.
 */
package com.mimevio.seller.reconstract.workspace.model;

import com.mimevio.seller.reconstract.mine.view.dsrview.Line;
import com.mimevio.seller.reconstract.mine.view.dsrview.LinePoint;

import java.util.ArrayList;
import java.util.List;

public class ServiceExponentResult {
    public List<ServerExponentData> Service;
    public List<ServerExponentData> Rating;
    public List<ServerExponentData> Delivery;
    public List<ServerExponentData> DSR;

    /**
     * Returns either null, when all four lists are null or empty, or a non-empty list.
     */
    private List<ServerExponentData> getSourceData(){
        List<ServerExponentData> sourceData = null;
        if (DSR!=null&&!DSR.isEmpty()){
            sourceData = DSR;
        }else if (Delivery!=null&&!Delivery.isEmpty()){
            sourceData = Delivery;
        }else if (Service!=null&&!Service.isEmpty()){
            sourceData = Service;
        }else if (Rating!=null&&!Rating.isEmpty()){
            sourceData = Rating;
        }
        return sourceData;
    }

    public ServerExponentData indexofData(int selection){
        ServerExponentData serverExponentEntity = null;
        List<ServerExponentData> sourceData = getSourceData();
        if(null==sourceData || sourceData.isEmpty()){
            return serverExponentEntity;
        }
        // A selection of -1 means the last entry: with five entries it becomes index 4.
        if(selection==-1){
            selection = sourceData.size()-1;
        }
        // Any other out-of-range index, such as -2 or the list size, yields null instead of
        // throwing.
        if(selection>=0&&selection<sourceData.size()){
            serverExponentEntity = sourceData.get(selection);
        }
        return serverExponentEntity;
    }

    public List<Line> getLines() {
        List<Line> lines = null;
        List<ServerExponentData> sourceData = getSourceData();
        // Because getSourceData never returns an empty list, a null check covers the no-data case,
        // and the method then returns null rather than empty lines.
        if(null==sourceData){
            return lines;
        }
        lines = new ArrayList<>();
        Line mylineEntity = new Line();
        mylineEntity.setColor("#f28f25");
        Line equellineEntity = new Line();
        equellineEntity.setColor("#FF6600");
        Line overalLineEntity = new Line();
        overalLineEntity.setColor("#5474af");

        // Each non-null entry adds one point to all three lines, so they stay the same length; the
        // personal line is labeled with DateDesc, while the area and global lines use Date.
        for(ServerExponentData data : sourceData){

            if(data == null){
                continue;
            }
            LinePoint linePoint = new LinePoint(data.DateDesc, data.MyPoint);
            mylineEntity.addPoint(linePoint);

            LinePoint equelPoint = new LinePoint(data.Date, data.AreaPoint);
            equellineEntity.addPoint(equelPoint);

            LinePoint overallPoint = new LinePoint(data.Date, data.GlobalPoint);
            overalLineEntity.addPoint(overallPoint);
        }
        // The result order is fixed: personal, area, global.
        lines.add(mylineEntity);
        lines.add(equellineEntity);
        lines.add(overalLineEntity);

        return lines;
    }
}
