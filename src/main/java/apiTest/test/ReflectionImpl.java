package apiTest.test;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//reflection으로 vo의 필드명에 맞는 get/set 메소드를 찾아 실행하는 클래스
public class ReflectionImpl {

    /**
     * Reads fields declared by the DTO's class and its direct superclass only, with child fields
     * first. Each non-null, non-empty getter result is appended as &name=value. The name is
     * URL-encoded, but the value is appended as returned.
     */
    public static <T> StringBuilder invokeGetMethod(T dto, StringBuilder urlBuilder) {//reflection getMethod 실행
        //이 메소드 실행하면 받아온 데이터를 알아서 수행하고알아서 URL빌드한다. 
        //child_fields : 자식 fieldName값 리스트 , parents_fields:부모 fieldName리스트,
        List<Field> child_fields = new ArrayList<Field>(Arrays.asList(dto.getClass().getDeclaredFields()));
        List<Field> parents_fields = new ArrayList<Field>(Arrays.asList(dto.getClass().getSuperclass().getDeclaredFields()));
        child_fields.addAll(parents_fields);
        Field[] fields = child_fields.toArray(new Field[0]);
        List<Method> child_methods = new ArrayList<Method>(Arrays.asList(dto.getClass().getDeclaredMethods()));
        List<Method> parents_methods = new ArrayList<Method>(Arrays.asList(dto.getClass().getSuperclass().getDeclaredMethods()));
        child_methods.addAll(parents_methods);
        Method[] methods = child_methods.toArray(new Method[0]);
        for(int i = 0 ; i < fields.length ; i++) {//fields : field[] 배열 얻은 순서대로만 넣어줌.
            try {
                String fieldName = fields[i].getName();//필드 이름 가져오기
                // The getter name is "get" plus the field name with its first letter in upper
                // case, e.g. serviceKey becomes getServiceKey. A field without such a getter keeps
                // "" and is skipped.
                String methodName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);//get + fieldName(첫 글자 대문자 + 나머지글자)결과->getName
                String value="";
                for(Method mm : methods) {
                if(mm.getName().equals(methodName)) {
                        // The getter's result is cast to String. A getter of another type throws
                        // ClassCastException, which the catch below does not cover.
                        value = (String) mm.invoke(dto);//getMethod이 실행됨 = > getValue()같은거 수행하는거
                    }
                }
                //null값이나 공백일 경우 URL에 안붙지
                if(value==null || value.equals("")) {
                    continue;
                }
                urlBuilder.append(new StringBuilder("&")
                        .append(URLEncoder.encode(fieldName, "UTF-8")).append("=")
                        .append(value).toString());//key & value mapping을 urlbuilder에 append
            }catch(IllegalAccessException | IllegalArgumentException | InvocationTargetException | UnsupportedEncodingException e ) {
                e.printStackTrace();
            }
        }
        return urlBuilder;
    }
    /**
     * Each map produces a new instance of dto's class, so the class needs an accessible no-arg
     * constructor. A key with no matching setter is ignored.
     */
    public static <T> List<T> invokeSetMethod(T dto, List<Map<String,String>> list) {//reflection method 실행
        //list : api response의 json 값들
        //dto : json 값들 대입할 비어있는 vo,setMethod만 있고 값은 안들어 있는상태
        List<T> voList = new ArrayList<T>();//voList : 반환(초가화) vo리스트
        List<Method> child_methods = new ArrayList<Method>(Arrays.asList(dto.getClass().getDeclaredMethods()));
        List<Method> parents_methods = new ArrayList<Method>(Arrays.asList(dto.getClass().getSuperclass().getDeclaredMethods()));
        child_methods.addAll(parents_methods);
        Method[] methods = child_methods.toArray(new Method[0]);
        
        for(Map<String,String> map : list) {
            Iterator<String> mapIter = map.keySet().iterator();//key값만 추출
            try {
                T vo = (T) dto.getClass().newInstance();//vo객체 생성 : value 값이 들어갈 객체, 빈 vo객체를 새롭게 생성
                while(mapIter.hasNext()){//모든 key값에 대해 반복
                    String param = mapIter.next();//key값 하나씩 씀
                    // The setter name is "set" plus the key with its first letter in upper case.
                    // An empty key throws StringIndexOutOfBoundsException here.
                    String methodName = "set" + param.substring(0, 1).toUpperCase() + param.substring(1);//메소드 이름 구성 (set+"key값")
                    String value = map.get(param);
                    try {
                        for(Method mm : methods) {
                            if(mm.getName().equals(methodName)) {//called메소드 이름이 (set+key값) 이다면 수행
                                // Every method with this name is invoked with a single String. A
                                // setter taking another type fails with IllegalArgumentException,
                                // which is printed, and the loop moves on to the next key.
                                mm.invoke(vo,value);//setMethod실행시킴.
                            }
                        }
                    } catch (SecurityException| IllegalAccessException|IllegalArgumentException|InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
                voList.add(vo);
            }catch (InstantiationException | IllegalAccessException e1) {
                    e1.printStackTrace();
            }
        }
        return voList;
    }
}
