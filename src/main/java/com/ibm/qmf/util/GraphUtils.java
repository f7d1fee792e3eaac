package com.ibm.qmf.util;

public class GraphUtils
{
    private final static String COPYRIGHT =
        "Licensed Materials - Property of Example Corp\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Acme Systems Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


    /**
     * Edges run from i to each graph[i][j]; every target must be a valid node index. The result
     * has length 2*count. The first half holds every node, with nodes popped earlier written
     * further toward the end. The second half holds 1 at count+n for each node found on a cycle
     * that had to be broken.
     */
    public static int[] TopSort(int[][] graph) {
        int count = graph.length;
        int[] result = new int[2 * count];
        int i, j, k, l;
        int[] indegs;       // indegrees of nodes
        int[] stack;        // stack of nodes with indegree 0
        // all nodes in stack are not processed
        int stackTop;       // top of stack
        boolean[][] edgeMatrix; // matrix representation of the graph
        int index;
        boolean done[];

        for (i = 0; i < 2 * count; i++)
            result[i] = 0;

        indegs = new int[count];
        index = count - 1;
        stack = new int[count];
        stackTop = -1;
        edgeMatrix = new boolean[count][count];
        done = new boolean[count];

        // initialization
        for (i = 0; i < count; i++) {
            indegs[i] = 0;
            done[i] = false;
            for (j = 0; j < count; j++)
                edgeMatrix[i][j] = false;
        }

        for (i = 0; i < count; i++) {
            for (j = 0; j < graph[i].length; j++) {
                // edgeMatrix[t][s] is true when s has an edge to t, so row t lists t's
                // predecessors.
                if (!edgeMatrix[graph[i][j]][i])
                    indegs[graph[i][j]]++;   // a repeated edge is counted once
                edgeMatrix[graph[i][j]][i] = true;
            }
        }

        for (i = 0; i < count; i++) {
            if (indegs[i] == 0 && !done[i]) {
                // place i in the stack
                stackTop++;
                stack[stackTop] = i;
            }
        }
        while (true) {
            while (true) {
                if (stackTop >= 0) {
                    j = stack[stackTop];
                    // pop stack
                    stackTop--;
                    done[j] = true;

                    // The output fills from the back. For edges 0->1->2 the first half comes out
                    // {2, 1, 0}.
                    result[index] = j;
                    index--;

                    for (k = 0; k < graph[j].length; k++) {
                        if (!edgeMatrix[graph[j][k]][j])
                            continue;   // edge already removed while breaking a cycle
                        edgeMatrix[graph[j][k]][j] = false;
                        // delete the edge
                        indegs[graph[j][k]]--;
                        if (indegs[graph[j][k]] == 0) {
                            // place node graph[j][k] in the stack
                            stackTop++;
                            stack[stackTop] = graph[j][k];
                        }
                    }
                    done[j] = true;
                } else {
                    break;
                }
            }
            // Reaching here with nodes left means every remaining node has a predecessor, so a
            // cycle exists.
            if (index == -1) // all nodes are accounted for
                break;
            // Find a node with indegree > 0
            for (i = 0; done[i]; i++);
            // Stepping to an unprocessed predecessor count times must land inside a cycle, since a
            // walk of count steps over count nodes repeats a node.
            for (k = 0; k < count; k++) {
                // process that cycle
                for (j = 0; !edgeMatrix[i][j] || done[j]; j++);
                i = j;
            }

            result[count + i] = 1;

            // This walks the cycle forward through predecessors, removing one edge per step and
            // marking each node. Nodes whose indegree drops to 0 are pushed so sorting can resume.
            for (k = 0; !edgeMatrix[i][k] || done[k]; k++);
            int this_node = i;      // first node of the cycle
            int other_node = k;     // next node of the cycle
            while (other_node != i) {
                edgeMatrix[this_node][other_node] = false;
                indegs[this_node]--;

                result[count + other_node] = 1;

                if (indegs[this_node] == 0) {
                    // place this_node in stack
                    stackTop++;
                    stack[stackTop] = this_node;
                }
                for (l = 0; !edgeMatrix[other_node][l] || done[l]; l++);
                this_node = other_node;
                other_node = l;
            }
            edgeMatrix[this_node][other_node] = false;
            indegs[this_node]--;

            result[count + other_node] = 1;

            if (indegs[this_node] == 0) {
                // place this_node in stack
                stackTop++;
                stack[stackTop] = this_node;
            }
        }

        // help gc
        indegs = null;
        stack = null;
        edgeMatrix = null;
        return result;
    }

}
