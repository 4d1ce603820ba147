/*
 * Turns the text of a JSON object or array of objects into a list of string-to-string maps by
 * plain string splitting, without a JSON parser. GetApi hands it the item text taken out of the
 * API response body, and ReflectionImpl then matches each map key to a setter. object_parser
 * checks the first and last characters to tell an array from a single object, cuts the text into
 * objects and then into key/value pairs, and strips every brace and quote from keys and values.
 * Both methods are static and keep no state between calls.
 */
package apiTest.test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//json 문자열을 key/value map의 리스트로 파싱해 돌려줌
public class JsonWork {
    public static List<Map<String,String>> object_parser(String str) {
        List<Map<String,String>> lst = new ArrayList<Map<String,String>>();//map의 리스트
        String array_parse = str;
        // The input must be non-empty, since charAt(0) throws on an empty string. Text that does
        // not start and end with either brackets or braces skips both branches and comes back as
        // an empty list.
        if(str.charAt(0) == '[' && str.charAt(str.length()-1)==']') {//얻어온 스트링값앞뒤 []삭제
            array_parse = array_parse.replaceFirst("^\\[", "");
            array_parse = array_parse.replaceFirst("\\]$", "");
            // Testing indexOf > 0 rather than >= 0 is enough here. Once the leading bracket is
            // removed the text starts with a brace, so the separator can never sit at index 0.
            if(array_parse.indexOf("},{")>0) {//},{ 값이 있었다면 한 객체가 아니라는 뜻이다 -> 리스트
                // Splitting on the separator removes the closing brace of one object and the
                // opening brace of the next. The braces left on the first and last pieces are
                // removed later from keys and values.
                List<String> temp1 = Arrays.asList(array_parse.split("\\},\\{"));//[ ] 제거된 json문자열을 객체 단위로 자른다
                for(int i = 0 ; i < temp1.size() ; i++) {//한 json의 객체를 " 값으로 잘라서 배열로 넣는다
                    // The three alternatives split between two quoted values, after an unquoted
                    // value and before one. For {"a":"x","b":5,"c":"y"} the pieces are {"a":"x,
                    // b":5 and c":"y"}, which later give a=x, b=5 and c=y.
                    List<String> temp2  = Arrays.asList(temp1.get(i).split("\",\"|,\"|\","));
                    Map<String,String> map = new HashMap<String,String>();
                    for(String pair : temp2) {//따로 분리되어있는 json의 객체안에서 : 꺼리로 map에 넣는다
                        // Each piece must contain a colon. A piece without one leaves temp with a
                        // single element, and reading temp[1] then throws
                        // ArrayIndexOutOfBoundsException.
                        String[] temp = pair.split(":");
                        String key = temp[0].replaceAll("\\{", "");
                        key = key.replaceAll("\\}", "");
                        key = key.replace("\"", "");
                        key = key.replaceAll("\"", "");
                        
                        String val = temp[1].replaceAll("\\{", "");
                        val = val.replaceAll("\\}", "");
                        val = val.replace("\"", "");
                        val = val.replaceAll("\"", "");
                        
                        //값 안에 : 가 있었다면 잘린 나머지를 다시 붙인다
                        if(temp.length > 2) {
                            // A value such as "10:30" splits into three parts, so this loop joins
                            // 10 and 30 back together with a colon to restore 10:30.
                            for(int j = 2 ; j <temp.length ; j++) {
                                String temp_val = temp[j].replaceAll("\\{", "");
                                temp_val = temp_val.replaceAll("\\}", "");
                                temp_val = temp_val.replace("\"", "");
                                temp_val = temp_val.replaceAll("\"", "");
                                
                                val = val + ":"+ temp_val;
                            }
                        }
                        // If a key appears twice in the same object, only its last value is kept,
                        // because HashMap.put replaces the earlier one.
                        map.put(key, val);
                    }
                    lst.add(map);
                }
                return lst;
            }

        }else if(str.charAt(0) == '{'&& str.charAt(str.length()-1)=='}') {//객체만 뽑을경우 [] 붙어있던 값이 없으니 그냥 {}값으르 데이터 파싱처리 해준다.
            // A comma anywhere, even inside a value, sends the text down the multi-pair path.
            if(array_parse.indexOf(",")>0) {//여러 key/value 쌍을 잘라서 map에 넣는다
                // This uses the same three-way split as the array path, so quoted and unquoted
                // values are cut apart in the same way.
                List<String> temp1 = Arrays.asList(array_parse.split("\",\"|,\"|\","));
                Map<String,String> map = new HashMap<String,String>();
                for(String pair : temp1) {
                    System.out.println("aa? ->" + pair);
                    String[] temp = pair.split(":");
                    String key = temp[0].replaceAll("\\{", "");
                    key = key.replaceAll("\\}", "");
                    key = key.replace("\"", "");
                    key = key.replaceAll("\"", "");
                    
                    String val = temp[1].replaceAll("\\{", "");
                    val = val.replaceAll("\\}", "");
                    val = val.replace("\"", "");
                    val = val.replaceAll("\"", "");
                    
                    //값 안에 : 가 있었다면 잘린 나머지를 다시 붙인다
                    if(temp.length > 2) {
                        for(int i = 2 ; i <temp.length ; i++) {
                            String temp_val = temp[i].replaceAll("\\{", "");
                            temp_val = temp_val.replaceAll("\\}", "");
                            temp_val = temp_val.replace("\"", "");
                            temp_val = temp_val.replaceAll("\"", "");
                            
                            val = val + ":"+ temp_val;
                        }
                    }
                    
                    System.out.println("temp -> " + key + " / " + val);
                    map.put(key, val);
                }
                lst.add(map);
                return lst;
            }else {
                Map<String,String> map = new HashMap<String,String>();
                // In this single-pair path only temp[1] is kept, so any text after a second colon
                // in the value is not part of the result.
                String[] temp = array_parse.split(":");
                String key = temp[0].replaceAll("\\{", "");
                key = key.replaceAll("\\}", "");
                key = key.replace("\"", "");
                key = key.replaceAll("\"", "");
                
                String val = temp[1].replaceAll("\\{", "");
                val = val.replaceAll("\\}", "");
                val = val.replace("\"", "");
                val = val.replaceAll("\"", "");
                System.out.println("temp { }-> " + key + " / " + val);
                map.put(key, val);
                lst.add(map);
            }
        }
        // The result is empty when neither branch adds a map.
        return lst;
    }
    /**
     * Works like object_parser with three differences. In arrays it splits objects only between
     * two quoted values. It splits a single object at every comma. It does not rejoin values that
     * contained a colon.
     */
    public static List<Map<String,String>> object_parser_older(String str) {
        List<Map<String,String>> lst = new ArrayList<Map<String,String>>();//map의 리스트
        String array_parse = str;
        if(str.charAt(0) == '[' && str.charAt(str.length()-1)==']') {//얻어온 스트링값앞뒤 []삭제
            array_parse = array_parse.replaceFirst("^\\[", "");
            array_parse = array_parse.replaceFirst("\\]$", "");
            if(array_parse.indexOf("},{")>0) {//},{ 값이 있었다면 한 객체가 아니라는 뜻이다 -> 리스트
                List<String> temp1 = Arrays.asList(array_parse.split("\\},\\{"));//[ ] 제거된 json문자열을 객체 단위로 자른다
                for(int i = 0 ; i < temp1.size() ; i++) {//한 json의 객체를 " 값으로 잘라서 배열로 넣는다
                    List<String> temp2  = Arrays.asList(temp1.get(i).split("\",\""));
                    Map<String,String> map = new HashMap<String,String>();
                    for(String pair : temp2) {//따로 분리되어있는 json의 객체안에서 : 꺼리로 map에 넣는다
                        String[] temp = pair.split(":");
                        String key = temp[0].replaceAll("\\{", "");
                        key = key.replaceAll("\\}", "");
                        key = key.replace("\"", "");
                        String val = temp[1].replaceAll("\\{", "");
                        val = val.replaceAll("\\}", "");
                        val = val.replace("\"", "");
                        System.out.println("temp [ ]-> " + key + " / " + val);
                        map.put(key, val);
                    }
                    lst.add(map);
                }
                return lst;
            }

        }else if(str.charAt(0) == '{'&& str.charAt(str.length()-1)=='}') {//객체만 뽑을경우 [] 붙어있던 값이 없으니 그냥 {}값으르 데이터 파싱처리 해준다.
            if(array_parse.indexOf(",")>0) {//여러 key/value 쌍을 잘라서 map에 넣는다
                List<String> temp2 = Arrays.asList(array_parse.split(","));
                Map<String,String> map = new HashMap<String,String>();
                for(String pair : temp2) {
                    String[] temp = pair.split(":");
                    String key = temp[0].replaceAll("\\{", "");
                    key = key.replaceAll("\\}", "");
                    key = key.replace("\"", "");
                    String val = temp[1].replaceAll("\\{", "");
                    val = val.replaceAll("\\}", "");
                    val = val.replace("\"", "");
                    map.put(key, val);
                }
                lst.add(map);
                return lst;
            }else {
                Map<String,String> map = new HashMap<String,String>();
                String[] temp = array_parse.split(":");
                String key = temp[0].replaceAll("\\{", "");
                key = key.replaceAll("\\}", "");
                key = key.replace("\"", "");
                String val = temp[1].replaceAll("\\{", "");
                val = val.replaceAll("\\}", "");
                val = val.replace("\"", "");
                System.out.println("temp { }-> " + key + " / " + val);
                map.put(key, val);
                lst.add(map);
            }
        }
        return lst;
    }
}
